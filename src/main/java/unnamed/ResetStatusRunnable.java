/*
 * Runnable that, when run, checks the layout's current mStatus through PullRefreshLayout.c.e and
 * only if that passes sets the status to -1 and calls b on the layout's auto-scroller manager.
 */
package unnamed;

import com.telrotro.andbase.widget.refresh.PullRefreshLayout;

public class ResetStatusRunnable implements Runnable {
    public final PullRefreshLayout layout;

    public ResetStatusRunnable(PullRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        if (PullRefreshLayout.c.e(layout.mStatus)) {
            layout.setStatus(-1);
            layout.mAutoScrollerManager.b();
        }
    }
}
