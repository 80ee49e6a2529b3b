package com.draratra.uisdk.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.evlaza.library_comres.bean.Index.RotationsBean;

import unnamed.BannerClickListener2;
import unnamed.ImageLoader;
import unnamed.ItemViewBinder;
import unnamed.R;

/**
 * One banner picture of the phone-call page; a tap opens the banner's link.
 */
public class DialNetworkImageHolderView implements ItemViewBinder<RotationsBean> {

    public ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, RotationsBean model) {
        ImageLoader.loadImage(context, model.getPic_url(), R.drawable.taoui_bg_default_iv, imageView);
        imageView.setOnClickListener(new BannerClickListener2(this, context, model));
    }
}
