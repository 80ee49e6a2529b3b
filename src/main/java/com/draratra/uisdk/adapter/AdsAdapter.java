package com.draratra.uisdk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.draratra.uisdk.utils.ScreenUtils;
import com.evlaza.library_comres.bean.Index.PicsBean;
import com.evlaza.library_comres.bean.Index.WindowsBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdsPicCallback;

/**
 * A page's header view followed by its ad windows, one row of pictures each.
 */
public class AdsAdapter extends RecyclerView.Adapter<AdsAdapter.Holder> {

    public interface OnAdPicClickListener {
        void onAdPicClick(PicsBean picsBean);
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_AD = 1;

    public View header;
    public List<WindowsBean> ads = new ArrayList<>();
    public OnAdPicClickListener picClickListener;

    public static OnAdPicClickListener getPicClickListener(AdsAdapter adapter) {
        return adapter.picClickListener;
    }

    public void setOnAdPicClickListener(OnAdPicClickListener listener) {
        this.picClickListener = listener;
    }

    public void setHeader(View header) {
        this.header = header;
        notifyDataSetChanged();
    }

    public void setAds(List<WindowsBean> ads) {
        this.ads = ads == null ? new ArrayList<WindowsBean>() : ads;
        notifyDataSetChanged();
    }

    private int headerCount() {
        return header == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? TYPE_HEADER : TYPE_AD;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(frame);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FrameLayout frame = (FrameLayout) holder.itemView;
        frame.removeAllViews();
        View child;
        if (getItemViewType(position) == TYPE_HEADER) {
            child = header;
            if (child.getParent() instanceof ViewGroup) {
                ((ViewGroup) child.getParent()).removeView(child);
            }
        } else {
            WindowsBean window = ads.get(position - headerCount());
            child = CommonPicAdapter.createRow(frame.getContext(), window.pics, ScreenUtils.getAppScreenWidth(),
                    new AdsPicCallback(this));
        }
        frame.addView(child, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getItemCount() {
        return headerCount() + ads.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
