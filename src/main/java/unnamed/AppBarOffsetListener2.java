/*
 * Reacts to app bar offset changes in an OrderActivity: every change first hides the rebate view,
 * then turns pull-to-refresh on the shared views on or off.
 */
package unnamed;

import android.support.design.widget.AppBarLayout;

import com.draratra.uisdk.activity.OrderActivity;

public class AppBarOffsetListener2 implements AppBarLayout.OnOffsetChangedListener {
    public final OrderActivity activity;

    public AppBarOffsetListener2(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        activity.hideRebateView();
        // Refresh stays enabled only when the bar is fully expanded (offset 0) and the no-data
        // state is shown; any other offset disables it.
        if (i == 0 && activity.shareNoDataShown) {
            activity.shareViews.refreshLayout.setEnabled(true);
        } else {
            activity.shareViews.refreshLayout.setEnabled(false);
        }
    }
}
