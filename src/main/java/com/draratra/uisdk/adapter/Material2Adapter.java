/*
 * Fills a grid of media thumbnails, optionally forced square, with a video marker and a "+N"
 * overlay on the sixth cell. itemSize and totalCount come from the second constructor or the
 * setters and are read on every bind. totalCount is the full media count, which can be larger than
 * the six cells with the overlay logic.
 */
package com.draratra.uisdk.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.media.MediaBean;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import unnamed.ImageListeners;
import unnamed.ImageLoader;
import unnamed.ResourceIds.DrawableIds;
import unnamed.ResourceIds.IdIds;
import unnamed.ResourceIds.LayoutIds;

public class Material2Adapter extends BaseQuickAdapter<MediaBean, Material2Adapter.Holder> {
    /**
     * Side length in pixels for each cell; 0 or less keeps the layout's size.
     */
    public int itemSize;
    public int totalCount;

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public Material2Adapter() {
        super(LayoutIds.taoui_item_material_pic);
    }

    public Material2Adapter(int size, int count) {
        super(LayoutIds.taoui_item_material_pic);
        itemSize = size;
        totalCount = count;
    }

    @Override
    public void convert(Holder helper, MediaBean item) {
        // Width and height get the same value, giving square cells.
        if (itemSize > 0) {
            ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
            params.height = params.width = itemSize;
            helper.itemView.setLayoutParams(params);
        }

        // type 0 hides the video marker; any other type shows it.
        if (item.type == 0) {
            Material2Adapter.Holder.getVideoView(helper).setVisibility(View.GONE);
        } else {
            Material2Adapter.Holder.getVideoView(helper).setVisibility(View.VISIBLE);
        }

        // CENTER_CROP fills the cell and crops the overflow; the translucent drawable shows while
        // loading and the default one on failure.
        ImageLoader.loadImage(mContext, item.pic_url,
                DrawableIds.taoui_bg_default_iv_translute, DrawableIds.taoui_bg_default_iv,
                0,
                RoundedCornersTransformation.CornerType.ALL,
                null, null, ImageView.ScaleType.CENTER_CROP,
                null, null, ImageListeners.DEFAULT, helper.getPicView(helper));

        // Adapter position 5 is the sixth cell. With totalCount 10 it shows "+4"; with 6 or fewer,
        // and on every other position, both overlay views are hidden.
        if (helper.getAdapterPosition() == 5 && totalCount > 6) {
            Material2Adapter.Holder.getLastView(helper).setVisibility(View.VISIBLE);
            Material2Adapter.Holder.getSizeView(helper).setVisibility(View.VISIBLE);
            Material2Adapter.Holder.getSizeView(helper).setText("+" + (totalCount - 6));
        } else {
            Material2Adapter.Holder.getLastView(helper).setVisibility(View.GONE);
            Material2Adapter.Holder.getSizeView(helper).setVisibility(View.GONE);
        }
    }

    public class Holder extends BaseViewHolder {
        public ImageView videoView;
        public ImageView picView;
        public ImageView lastView;
        public TextView sizeView;

        public Holder(View view) {
            super(view);
            picView = view.findViewById(IdIds.iv_pic);
            videoView = view.findViewById(IdIds.iv_video);
            lastView = view.findViewById(IdIds.iv_last);
            sizeView = view.findViewById(IdIds.tv_size);
        }

        public static ImageView getVideoView(Holder holder) {
            return holder.videoView;
        }

        public static ImageView getPicView(Holder holder) {
            return holder.picView;
        }

        public static ImageView getLastView(Holder holder) {
            return holder.lastView;
        }

        public static TextView getSizeView(Holder holder) {
            return holder.sizeView;
        }
    }
}
