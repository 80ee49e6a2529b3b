/*
 * Routes refresh events to whichever owner the listener was built with. A FansFragment delegates
 * to FansFragment.refresh. A FansSearchActivity resets paging to offset 0 with hasMore true and
 * reloads with false. Load-more events do nothing.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.draratra.uisdk.activity.fenxiao.FansSearchActivity;
import com.draratra.uisdk.fragment.FansFragment;

public class FansRefreshListener implements OrderListener {
	public final FansFragment fragment;
	public final FansSearchActivity activity;

	public FansRefreshListener(FansFragment fragment) {
		this.fragment = fragment;
		this.activity = null;
	}

	public FansRefreshListener(FansSearchActivity activity) {
		this.fragment = null;
		this.activity = activity;
	}

	@Override
	public void onRefresh(@NonNull ContextHolder refreshlayout) {
		// Exactly one of fragment and activity is non-null, depending on which constructor was
		// used, so this test alone picks the owner.
		if (fragment != null) {
			FansFragment.refresh(fragment);
		} else {
			FansSearchActivity.setOffset(activity, 0);
			FansSearchActivity.setHasMore(activity, true);
			FansSearchActivity.callLoadData(activity, false);
		}
	}

	@Override
	public void onLoadMore(@NonNull ContextHolder refreshlayout) {

	}
}
