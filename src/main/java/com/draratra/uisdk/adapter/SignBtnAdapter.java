/*
 * Lays out banner buttons side by side, each taking an equal share of the screen width, with a
 * height that keeps the picture's aspect ratio. The picture is loaded fit-centered over a phone
 * placeholder.
 */
package com.draratra.uisdk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.sign.SignIndexBean;
import com.draratra.uisdk.utils.MathUtils;

import unnamed.ImageLoader;
import unnamed.ResourceIds;

public class SignBtnAdapter extends BaseQuickAdapter<SignIndexBean.BannerBean, SignBtnAdapter.BtnHolder> {

    public RecyclerView recyclerView;
    /**
     * Cached picture size, taken from the first item whose URL yields positive dimensions; every
     * later item reuses this ratio.
     */
    public int picWidth = 0;
    public int picHeight = 0;

    public SignBtnAdapter(RecyclerView recyclerView) {
        super(ResourceIds.LayoutIds.taoui_sign_btn);
        this.recyclerView = recyclerView;
    }

    @Override
    public void convert(BtnHolder helper, SignIndexBean.BannerBean item) {

        String imageUrl = item.pic;

        // Parsing stops once both sizes are known; while either is 0, each bind tries the current
        // item's URL.
        if (picWidth == 0 || picHeight == 0) {
            int[] wh = MathUtils.getPicWidthHeight(imageUrl);
            if (wh[0] > 0 && wh[1] > 0) {
                picWidth = wh[0];
                picHeight = wh[1];
            }
        }

        // buttons share the screen width equally, keeping the picture's aspect ratio
        if (picWidth > 0 && picHeight > 0) {
            int size = getData().size();
            // Example: screen width 1080 with 3 items gives 360 per button; a 300x150 picture then
            // gives height 360 / 300 × 150 = 180. The list is non-empty whenever an item is being
            // bound, so the division is by at least 1.
            int itemWidth = MathUtils.getScreenWidth() / size;
            ViewGroup.LayoutParams lp = helper.itemView.getLayoutParams();
            lp.width = itemWidth;
            lp.height = (int) (picHeight * ((float) itemWidth / picWidth));
            helper.itemView.setLayoutParams(lp);
        }

        ImageLoader.loadWithScaleType(mContext, imageUrl, ResourceIds.DrawableIds.taoui_sign_img_phone, ImageView.ScaleType.FIT_CENTER, helper.image);
    }

    public class BtnHolder extends BaseViewHolder {
        public ImageView image;

        public BtnHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(ResourceIds.ViewIds.iv_btn);
        }
    }

}
