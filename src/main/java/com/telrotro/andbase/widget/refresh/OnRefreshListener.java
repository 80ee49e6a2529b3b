package com.telrotro.andbase.widget.refresh;

/**
 * Told by PullRefreshLayout when the user has pulled far enough and let go.
 */
public interface OnRefreshListener {
    void onRefresh();
}
