package com.draratra.uisdk.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.BcollegeListBean;

import java.util.List;

/**
 * The course list beside the course player; the course playing is highlighted.
 */
public class CourseVideoAdapter extends BaseQuickAdapter<BcollegeListBean.Bcollege, BaseViewHolder> {

    public CourseVideoAdapter() {
        super(0);
    }

    public void setData(List<BcollegeListBean.Bcollege> list) {
        a(list);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(14);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, BcollegeListBean.Bcollege item) {
        TextView view = (TextView) helper.itemView;
        view.setText(item.title);
        view.setTextColor(item.selected ? Color.parseColor("#FF4400") : Color.parseColor("#333333"));
    }
}
