/*
 * Scroll listener for the second index page. When the page reaches the top, it expands the index
 * fragment's app bar with animation; scroll progress is ignored.
 */
package unnamed;

import com.draratra.uisdk.fragment.IndexFragment;
import com.draratra.uisdk.fragment.IndexSecondFragment;

public class IndexAppBarListener implements IndexSecondFragment.ScrollChangeListener {
    public final IndexFragment fragment;

    public IndexAppBarListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    public void onScrollProgress(float progress) {

    }

    public void onScrollTop() {
        IndexFragment.getAppBarLayout(this.fragment).setExpanded(true, true);
    }
}
