package unnamed;

import android.support.annotation.NonNull;

import com.draratra.uisdk.fragment.FansFragment;

public class FansRefreshListener implements OrderListener {
	public final FansFragment fragment;

	public FansRefreshListener(FansFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(@NonNull ContextHolder refreshlayout) {
		// Resets to page 0 and clears the total and the no-more-data flag before reloading.
		// Load-more does nothing here.
		FansFragment.setPage(fragment, 0);
		FansFragment.setRefreshing(fragment, true);
		FansFragment.setTotalCount(fragment, 0);
		FansFragment.setNoMoreData(fragment, false);
	}

	@Override
	public void onLoadMore(@NonNull ContextHolder refreshlayout) {

	}
}
