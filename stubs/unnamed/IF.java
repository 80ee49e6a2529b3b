// Stand-in for SmartRefreshLayout's RefreshHeader under the name the app's code gives it (unnamed.IF,
// obfuscated): a header view that SmartRefreshLayout shows above its content and tells how far it is pulled,
// when it refreshes and when the refresh ends.
package unnamed;

import android.view.View;

public interface IF {
    default View getView() {
        return (View) this;
    }

    /** percent: pulled distance over the header height (1 or more means "release to refresh"). */
    default void onMoving(float percent) {
    }

    default void onRefreshing() {
    }

    default void onFinish(boolean success) {
    }
}
