// Stand-in for SmartRefreshLayout's ClassicsFooter (com.scwang.smartrefresh, not served): a 60dp row with
// a status text that follows the pull ("上拉加载更多", "释放立即加载", "正在加载...", "加载完成"/"加载失败").
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.RefreshFooter;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    protected final TextView titleText;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics()));
        titleText = new TextView(context);
        titleText.setTextColor(0xff666666);
        titleText.setText("上拉加载更多");
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onMoving(float percent) {
        titleText.setText(percent >= 1 ? "释放立即加载" : "上拉加载更多");
    }

    @Override
    public void onLoading() {
        titleText.setText("正在加载...");
    }

    @Override
    public void onFinish(boolean success) {
        titleText.setText(success ? "加载完成" : "加载失败");
    }
}
