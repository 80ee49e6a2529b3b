package com.draratra.uisdk.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draratra.uisdk.utils.MathUtils;
import com.evlaza.library_comres.bean.Index.PicsBean;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.R;

/**
 * The pictures of one ad window side by side, sized by the first picture's ratio; a tap reports
 * the picture.
 */
public class CommonPicAdapter extends BaseQuickAdapter<PicsBean, BaseViewHolder> {

    public interface OnPicClickListener {
        void onPicClick(PicsBean picsBean);
    }

    public int itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    public OnPicClickListener listener;

    public CommonPicAdapter() {
        super(0);
    }

    public void setOnPicClickListener(OnPicClickListener listener) {
        this.listener = listener;
    }

    /** A row of the window's pictures filling width pixels. */
    public static RecyclerView createRow(Context context, List<PicsBean> pics, int width, OnPicClickListener listener) {
        RecyclerView row = new RecyclerView(context);
        int count = pics == null || pics.isEmpty() ? 1 : pics.size();
        row.setLayoutManager(new GridLayoutManager(context, count));
        CommonPicAdapter adapter = new CommonPicAdapter();
        int[] wh = pics == null || pics.isEmpty() ? new int[]{0, 0} : MathUtils.getPicWidthHeight(pics.get(0).pic_url);
        if (wh[0] > 0 && wh[1] > 0) {
            adapter.itemHeight = width / count * wh[1] / wh[0];
        }
        adapter.setOnPicClickListener(listener);
        adapter.a(pics);
        row.setAdapter(adapter);
        return row;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setAdjustViewBounds(true);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        return createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PicsBean item) {
        ImageView view = (ImageView) helper.itemView;
        ImageLoader.loadImage(mContext, item.pic_url, R.drawable.taoui_bg_default_iv_translute, view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPicClick(item);
                }
            }
        });
    }
}
