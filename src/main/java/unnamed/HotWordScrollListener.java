package unnamed;

import android.support.v7.widget.RecyclerView;

import com.draratra.uisdk.activity.SearchActivity;

/** Scrolling the hot words by hand puts the keyboard away. */
public class HotWordScrollListener extends RecyclerView.OnScrollListener {
    public final SearchActivity activity;

    public HotWordScrollListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.hideKeyboard(activity.searchEdit);
        }
    }
}
