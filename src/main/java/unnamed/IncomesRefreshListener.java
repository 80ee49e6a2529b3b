package unnamed;

import android.support.annotation.NonNull;

import com.draratra.uisdk.fragment.IncomesFragment;

/** Pull-to-refresh restarts the income records from the newest; load-more asks for the next page. */
public class IncomesRefreshListener implements OrderListener {

    public final IncomesFragment fragment;

    public IncomesRefreshListener(IncomesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull ContextHolder refreshLayout) {
        IncomesFragment.setOffset(fragment, 0);
        IncomesFragment.setRequestOffset(fragment, 0);
        IncomesFragment.setHasMore(fragment, true);
        IncomesFragment.loadData(fragment, false);
    }

    @Override
    public void onLoadMore(@NonNull ContextHolder refreshLayout) {
        IncomesFragment.loadData(fragment, false);
    }
}
