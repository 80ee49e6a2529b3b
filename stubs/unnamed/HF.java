// Stand-in for SmartRefreshLayout's RefreshFooter under the name the app's code gives it (unnamed.HF,
// obfuscated): a footer view that SmartRefreshLayout shows below its content while loading more.
package unnamed;

import android.view.View;

public interface HF {
    default View getView() {
        return (View) this;
    }

    /** percent: pulled distance over the footer height (1 or more means "release to load"). */
    default void onMoving(float percent) {
    }

    default void onLoading() {
    }

    default void onFinish(boolean success) {
    }
}
