package com.draratra.uisdk.weight;

import android.content.Context;
import android.graphics.Color;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh header that shows the server's refresh tips (one per pull, in turn) instead of
 * the stock texts; with no tips it behaves like the classic header. light picks white text for
 * dark page tops.
 */
public class MyHeaderView extends ClassicsHeader {

    private final List<String> tips = new ArrayList<>();
    private int tipIndex;

    public MyHeaderView(Context context, boolean light) {
        super(context);
        titleText.setTextColor(light ? Color.WHITE : 0xff666666);
    }

    public void setmTitleText(List<String> titles) {
        tips.clear();
        if (titles != null) {
            tips.addAll(titles);
        }
        tipIndex = 0;
    }

    public void setmTitleTextColor(int color) {
        titleText.setTextColor(color);
    }

    private boolean showTip() {
        if (tips.isEmpty()) {
            return false;
        }
        titleText.setText(tips.get(tipIndex % tips.size()));
        return true;
    }

    @Override
    public void onMoving(float percent) {
        if (!showTip()) {
            super.onMoving(percent);
        }
    }

    @Override
    public void onRefreshing() {
        if (!showTip()) {
            super.onRefreshing();
        }
    }

    @Override
    public void onFinish(boolean success) {
        if (tips.isEmpty()) {
            super.onFinish(success);
        } else {
            tipIndex++;
        }
    }
}
