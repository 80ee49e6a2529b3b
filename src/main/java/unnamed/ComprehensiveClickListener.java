package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.SearchResultFragment;

/** "综合" of the results' sort bar: the server's own order. */
public class ComprehensiveClickListener implements View.OnClickListener {
    public final SearchResultFragment fragment;

    public ComprehensiveClickListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.sortType != SearchResultFragment.SORT_DEFAULT) {
            SearchResultFragment.callApplySort(fragment, SearchResultFragment.SORT_DEFAULT, true);
        }
    }
}
