// Stand-in for SmartRefreshLayout's ClassicsHeader (com.scwang.smartrefresh, not served): a 60dp row with
// a status text that follows the pull ("下拉可以刷新", "释放立即刷新", "正在刷新...", "刷新完成"/"刷新失败").
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.RefreshHeader;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    protected final TextView titleText;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics()));
        titleText = new TextView(context);
        titleText.setTextColor(0xff666666);
        titleText.setText("下拉可以刷新");
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onMoving(float percent) {
        titleText.setText(percent >= 1 ? "释放立即刷新" : "下拉可以刷新");
    }

    @Override
    public void onRefreshing() {
        titleText.setText("正在刷新...");
    }

    @Override
    public void onFinish(boolean success) {
        titleText.setText(success ? "刷新完成" : "刷新失败");
    }
}
