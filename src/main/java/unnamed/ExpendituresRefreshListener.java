package unnamed;

import android.support.annotation.NonNull;

import com.draratra.uisdk.fragment.ExpendituresFragment;

/** Pull-to-refresh restarts the withdrawals from offset 0; load-more asks for the next page. */
public class ExpendituresRefreshListener implements OrderListener {

    public final ExpendituresFragment fragment;

    public ExpendituresRefreshListener(ExpendituresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull ContextHolder refreshLayout) {
        ExpendituresFragment.setNextOffset(fragment, 0);
        ExpendituresFragment.setRequestedOffset(fragment, 0);
        ExpendituresFragment.setHasMore(fragment, true);
        ExpendituresFragment.loadDataFor(fragment, false);
    }

    @Override
    public void onLoadMore(@NonNull ContextHolder refreshLayout) {
        ExpendituresFragment.loadDataFor(fragment, false);
    }
}
