/*
 * Binds one banner entry in a carousel. createView inflates the item layout and keeps its rounded
 * image view, and onBind then applies corner rounding, loads the entry's picture and attaches a
 * click handler. onBind relies on mImageView, so createView must run first on the same instance.
 */
package com.draratra.uisdk.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.evlaza.library_comres.bean.Index.RotationsBean;

import unnamed.BannerClickListener;
import unnamed.ImageLoader;
import unnamed.ItemViewBinder;
import unnamed.ResourceIds;

public class BannerViewHolder implements ItemViewBinder<RotationsBean> {
    public final String page_time;
    public int radius = 0;
    public RoundAngleImageView mImageView;
    public final String source_page;
    public BannerViewHolder(String page_time,String source_page) {
        this.page_time = page_time;
        this.source_page = source_page;
    }

    @Override
    public View createView(Context context) {
        View itemView=null;
        LayoutInflater inflater = LayoutInflater.from(context);
        itemView=inflater.inflate(ResourceIds.Layout.taoui_banner_item,null);
        mImageView=itemView.findViewById(ResourceIds.Id.banner_image);
        return itemView;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    public void onBind(final Context mContext, final int position, final RotationsBean model) {
        // radius is in dp and converted to pixels; zero or a negative radius resets rounding to 0,
        // so a reused view does not keep earlier corners.
        if (radius > 0) {
            mImageView.setRoundHeight(ImageLoader.dip2px(mContext, radius));
            mImageView.setRoundWidth(ImageLoader.dip2px(mContext, radius));
        } else {
            mImageView.setRoundHeight(0);
            mImageView.setRoundWidth(0);
        }
        ImageLoader.loadImage(mContext, model.getPic_url(), ResourceIds.Drawable.taoui_bg_default_iv, mImageView);
        // The listener receives this holder, giving it the page_time and source_page passed to the
        // constructor.
        mImageView.setOnClickListener(new BannerClickListener(this, mContext, model, position));
    }
}
