package com.draratra.uisdk.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.action.ActionBean;

import java.util.List;

/**
 * The task rows of the sign page: the task's title and its button text; a tap on a row goes to
 * the item click listener.
 */
public class ActionAdapter extends BaseQuickAdapter<ActionBean, BaseViewHolder> {

    public ActionAdapter() {
        super(0);
    }

    public void setData(List<ActionBean> list) {
        a(list);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(parent.getContext());
        title.setTextColor(Color.parseColor("#333333"));
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView button = new TextView(parent.getContext());
        button.setTextColor(Color.parseColor("#FF4400"));
        row.addView(button);
        return createBaseViewHolder(row);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionBean item) {
        LinearLayout row = (LinearLayout) helper.itemView;
        ((TextView) row.getChildAt(0)).setText(item.title);
        ((TextView) row.getChildAt(1)).setText(item.guide_button_txt);
    }
}
