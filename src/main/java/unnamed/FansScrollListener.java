/*
 * Scroll listener that pages a FansFragment: after each scroll it checks how close the last
 * visible row is to the end of the adapter's data, and asks the fragment for more when it gets
 * close.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.draratra.uisdk.fragment.FansFragment;

public class FansScrollListener extends RecyclerView.OnScrollListener {
    public final FansFragment fragment;

    public FansScrollListener(FansFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The cast assumes the RecyclerView uses a LinearLayoutManager.
        int lastItemPosition = ((LinearLayoutManager) recyclerView
                .getLayoutManager())
                .findLastVisibleItemPosition();
        // findLastVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when no row is
        // visible, so there is nothing to compare.
        if (lastItemPosition == -1) {
            return;
        }
        // Loads when within five rows of the end, as long as more data exists: with 20 items,
        // position 15 is enough, since 15 >= 20 - 5, and it calls loadDataFor(fragment, false).
        if (FansFragment.isHasMore(fragment) && lastItemPosition >= FansFragment.getAdapter(fragment).getData().size() - 5) {
            FansFragment.loadDataFor(fragment, false);
        }
    }

}
