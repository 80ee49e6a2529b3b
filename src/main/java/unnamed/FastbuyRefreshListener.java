/*
 * Handles pull-to-refresh and load-more for the fast-buy fragment: a refresh resets paging to the
 * start and re-enables more data, while load-more requests with the current paging state.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.draratra.uisdk.fragment.FastbuyFragment;

public class FastbuyRefreshListener implements OrderListener{

    public final FastbuyFragment fragment;
    public FastbuyRefreshListener(FastbuyFragment fastbuyFragment) {
        this.fragment = fastbuyFragment;
    }

    @Override
    public void onRefresh(@NonNull ContextHolder refreshLayout) {
        FastbuyFragment.setOffset(fragment, 0);
        FastbuyFragment.setLoadedOffset(fragment, 0);
        FastbuyFragment.setMoreData(fragment, true);
        // The request runs after the resets, so a refresh starts from offset 0.
        FastbuyFragment.callRequestData(fragment);
    }

    @Override
    public void onLoadMore(@NonNull ContextHolder refreshLayout) {
        FastbuyFragment.callRequestData(fragment);
    }
}
