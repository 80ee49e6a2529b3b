package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.draratra.uisdk.fragment.ExpendituresFragment;

/**
 * Loads the next page of withdrawals once the last visible row is within five of the end; not
 * before the first page (the fragment's own load), while the only row laid out is the footer.
 */
public class ExpendituresScrollListener extends RecyclerView.OnScrollListener {

    public final ExpendituresFragment fragment;
    public final LinearLayoutManager layoutManager;

    public ExpendituresScrollListener(ExpendituresFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int last = layoutManager.findLastVisibleItemPosition();
        int size = ExpendituresFragment.getAdapter(fragment).getData().size();
        if (last != -1 && size > 0 && last >= size - 5) {
            ExpendituresFragment.loadDataFor(fragment, false);
        }
    }
}
