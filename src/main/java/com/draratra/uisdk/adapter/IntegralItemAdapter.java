/*
 * Shows each string as a picture URL stretched to the full screen width. The row height keeps the
 * width/height ratio that MathUtils.getPicWidthHeight derives from the URL. Any exception while
 * sizing is dropped, and the picture loads either way.
 */
package com.draratra.uisdk.adapter;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draratra.uisdk.utils.MathUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import unnamed.ImageLoader;
import unnamed.ResourceIds.DrawableIds;
import unnamed.ResourceIds.IdIds;
import unnamed.ResourceIds.LayoutIds;

public class IntegralItemAdapter extends BaseQuickAdapter<String, IntegralItemAdapter.PicHolder> {
    public IntegralItemAdapter() {
        super(LayoutIds.taoui_item_chuchuang_pic);
    }

    @Override
    public void convert(IntegralItemAdapter.PicHolder helper, String item) {
        // Example: on a 1080px-wide screen, a 750x1500 picture gets 1080 * 1500 / 750 = 2160px
        // height. Non-positive sizes leave the layout params untouched, and a failing cast or
        // parse skips sizing only.
        try {
            int wh[] = MathUtils.getPicWidthHeight(item);
            int width = wh[0];
            int height = wh[1];
            if (width > 0 && height > 0) {
                DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.picView.getLayoutParams();
                params.width = dm.widthPixels;
                params.height = dm.widthPixels * height / width;
                helper.picView.setLayoutParams(params);
            }
        } catch (Exception e) {
        }

        // Radius 0 and FIT_XY fill the sized view exactly; the error drawable serves as both
        // placeholder and failure image.
        ImageLoader.loadImage(mContext, item, DrawableIds.taoui_load_error_img, DrawableIds.taoui_load_error_img,
                0,
                RoundedCornersTransformation.CornerType.ALL,
                null, null, ImageView.ScaleType.FIT_XY,
                null, null, helper.picView);
    }

    static class PicHolder extends BaseViewHolder {
        public ImageView picView;

        public PicHolder(View view) {
            super(view);
            picView = (ImageView) view.findViewById(IdIds.item_chuchuang_pic_id);
        }
    }
}
