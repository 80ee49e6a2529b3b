package com.draratra.uisdk.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draratra.uisdk.utils.MathUtils;
import com.evlaza.library_comres.bean.Index.PicsBean;

import unnamed.ImageLoader;
import unnamed.R;

/**
 * The pictures of one category page, itemWidth wide and as tall as each picture's ratio says
 * (square when the url gives no size).
 */
public class CCPicAdapter extends BaseQuickAdapter<PicsBean, BaseViewHolder> {

    public int itemWidth;

    public CCPicAdapter() {
        super(0);
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemWidth));
        return createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicsBean item) {
        ImageView view = (ImageView) helper.itemView;
        int[] wh = MathUtils.getPicWidthHeight(item.pic_url);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = wh[0] > 0 && wh[1] > 0 ? itemWidth * wh[1] / wh[0] : itemWidth;
        view.setLayoutParams(lp);
        ImageLoader.loadImage(mContext, item.pic_url, R.drawable.taoui_bg_default_iv_translute, view);
    }
}
