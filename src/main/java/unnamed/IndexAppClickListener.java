/*
 * On click, hides the fragment's content view and asks the fragment to refresh its tabs with the
 * flag set to true.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.IndexAppFragment;

public class IndexAppClickListener implements View.OnClickListener {
    public final IndexAppFragment fragment;

    public IndexAppClickListener(IndexAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // GONE removes the view from layout entirely rather than just making it invisible.
        IndexAppFragment.getContentView(fragment).setVisibility(View.GONE);
        IndexAppFragment.refreshTabs(fragment, true);
    }
}
