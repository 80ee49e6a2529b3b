package com.draratra.uisdk.weight;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of a goods list: show mode 1 is one column (rows spaced below), any other mode two
 * columns with the gap split between them. The first headerCount rows get no spacing.
 */
public class GoodGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int showMode;
    private final int headerCount;
    private final int spacing;

    public GoodGridItemDecoration(int showMode, int headerCount, int spacing) {
        this.showMode = showMode;
        this.headerCount = headerCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - headerCount;
        if (position < 0) {
            return;
        }
        if (showMode == 1) {
            outRect.bottom = spacing;
            return;
        }
        int half = spacing / 2;
        if (position % 2 == 0) {
            outRect.left = spacing;
            outRect.right = half;
        } else {
            outRect.left = half;
            outRect.right = spacing;
        }
        outRect.bottom = spacing;
    }
}
