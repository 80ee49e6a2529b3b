package com.draratra.uisdk.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.Index.CategoryBean;

/**
 * The category tabs above a category window's pages; the selected tab is bold and orange.
 */
public class CCAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    public int itemWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

    public CCAdapter() {
        super(0);
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        view.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        return createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        TextView view = (TextView) helper.itemView;
        view.setText(item.category_title);
        view.setTextColor(item.isSelected ? Color.parseColor("#FF4400") : Color.parseColor("#333333"));
        view.getPaint().setFakeBoldText(item.isSelected);
    }
}
