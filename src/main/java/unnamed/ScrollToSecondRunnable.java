package unnamed;

import android.support.v7.widget.LinearLayoutManager;

import com.draratra.uisdk.fragment.NavigationFragment;

/** Scrolls the category list so the selected category shows near the top, one row below it. */
public class ScrollToSecondRunnable implements Runnable {
    public final NavigationFragment fragment;

    public ScrollToSecondRunnable(NavigationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        LinearLayoutManager manager = (LinearLayoutManager) NavigationFragment.getRecycler1(fragment).getLayoutManager();
        if (manager != null) {
            manager.scrollToPositionWithOffset(Math.max(0, NavigationFragment.getSelectedIndex(fragment) - 1), 0);
        }
    }
}
