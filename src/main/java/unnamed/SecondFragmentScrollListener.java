package unnamed;

import com.draratra.uisdk.fragment.IndexAppFragment;
import com.draratra.uisdk.fragment.IndexSecondFragment;

/** A channel page scrolled back to its top opens the home's app bar again. */
public class SecondFragmentScrollListener implements IndexSecondFragment.ScrollChangeListener {
    public final IndexAppFragment fragment;

    public SecondFragmentScrollListener(IndexAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollProgress(float progress) {
    }

    @Override
    public void onScrollTop() {
        if (fragment.appBarLayout != null) {
            fragment.appBarLayout.setExpanded(true, true);
        }
    }
}
