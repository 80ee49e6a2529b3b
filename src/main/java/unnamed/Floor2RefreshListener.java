/*
 * Pull-to-refresh handler: a refresh reloads the activity's current fragment when one exists, and
 * load-more does nothing.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.draratra.uisdk.activity.Floor2Activity;

public class Floor2RefreshListener implements OrderListener {
    public final Floor2Activity activity;

    public Floor2RefreshListener(final Floor2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull final ContextHolder refreshlayout) {
        if (null != Floor2Activity.getCurrentFragment(this.activity)) {
            Floor2Activity.getCurrentFragment(this.activity).refreshData();
        }
        // This is called whether or not a fragment was reloaded, so the refresh indicator is
        // always finished.
        refreshlayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull final ContextHolder refreshlayout) {
    }
}
