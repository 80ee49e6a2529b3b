package com.draratra.uisdk.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draratra.uisdk.utils.MathUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ImageLoader;
import unnamed.R;

/**
 * A column of pictures given by url, each as wide as set with m(width) and as tall as its ratio.
 */
public class CommonPic2Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public int itemWidth = ViewGroup.LayoutParams.MATCH_PARENT;

    public CommonPic2Adapter() {
        super(0);
    }

    /** Sets the picture width in pixels. */
    public void m(int width) {
        this.itemWidth = width;
        notifyDataSetChanged();
    }

    /** Shows the pictures of a comma separated url list. */
    public void a(String urls) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(urls)) {
            for (String url : Arrays.asList(urls.split(","))) {
                if (!TextUtils.isEmpty(url.trim())) {
                    list.add(url.trim());
                }
            }
        }
        a(list);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        view.setAdjustViewBounds(true);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        return createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {
        ImageView view = (ImageView) helper.itemView;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = itemWidth;
        int[] wh = MathUtils.getPicWidthHeight(url);
        lp.height = itemWidth > 0 && wh[0] > 0 && wh[1] > 0 ? itemWidth * wh[1] / wh[0]
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(lp);
        ImageLoader.loadImage(mContext, url, R.drawable.taoui_bg_default_iv_translute, view);
    }
}
