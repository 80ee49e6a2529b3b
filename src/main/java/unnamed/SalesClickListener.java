package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.SearchResultFragment;

/** "销量" of the results' sort bar: best sellers first. */
public class SalesClickListener implements View.OnClickListener {
    public final SearchResultFragment fragment;

    public SalesClickListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.sortType != SearchResultFragment.SORT_SALES) {
            SearchResultFragment.callApplySort(fragment, SearchResultFragment.SORT_SALES, true);
        }
    }
}
