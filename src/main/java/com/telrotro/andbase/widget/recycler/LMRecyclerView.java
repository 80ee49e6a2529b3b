package com.telrotro.andbase.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that asks its listener for more when it is scrolled to the end, once at a time,
 * while there is more data. loadCompleted ends the load and redraws the list when its data changed.
 */
public class LMRecyclerView extends RecyclerView {

    public interface OnRecyclerLoadMoreListener {
        void onLoadMore();
    }

    public OnRecyclerLoadMoreListener mLoadMoreListener;
    public boolean mHasMoreData = true;
    public boolean mLoading;

    public LMRecyclerView(Context context) {
        this(context, null);
    }

    public LMRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !canScrollVertically(1) && mHasMoreData && !mLoading && mLoadMoreListener != null) {
                    mLoading = true;
                    mLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setOnRecyclerLoadMoreListener(OnRecyclerLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setHasMoreData(boolean hasMoreData) {
        mHasMoreData = hasMoreData;
    }

    /**
     * @param hasMoreData  whether a later scroll to the end may load again
     * @param dataChanged  the adapter's items changed, so the list is redrawn
     */
    public void loadCompleted(boolean hasMoreData, boolean dataChanged) {
        mLoading = false;
        mHasMoreData = hasMoreData;
        if (dataChanged && getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }
}
