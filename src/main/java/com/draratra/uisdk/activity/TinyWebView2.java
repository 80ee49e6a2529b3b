package com.draratra.uisdk.activity;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The goods description page inside a scrolling list: as tall as its content, so the list
 * scrolls it rather than the page scrolling itself.
 */
public class TinyWebView2 extends TinyWebView {

    public TinyWebView2(Context context) {
        super(context);
    }

    public TinyWebView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
