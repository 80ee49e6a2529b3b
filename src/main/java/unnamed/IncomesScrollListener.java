package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.draratra.uisdk.fragment.IncomesFragment;

public class IncomesScrollListener extends RecyclerView.OnScrollListener {
    public final IncomesFragment fragment;
    public final LinearLayoutManager layoutManager;

    public IncomesScrollListener(IncomesFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // A value of -1 means no item is laid out yet, so no paging check is made.
        if (lastVisibleItem != -1) {
            int totalItems = IncomesFragment.getAdapter(fragment).getData().size();
            // Loads more once the last visible item is within five of the end; with 20 items this
            // fires from position 15. With no item yet the row laid out is the list's footer, and
            // the first page is the fragment's own load.
            if (totalItems > 0 && lastVisibleItem >= totalItems - 5) {
                IncomesFragment.loadData(fragment,false);
            }
        }
    }
}
