package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.SearchResultFragment;

/** "价格" of the results' sort bar: low to high first, each further tap turns the order round. */
public class PriceClickListener implements View.OnClickListener {
    public final SearchResultFragment fragment;

    public PriceClickListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int sort = fragment.sortType == SearchResultFragment.SORT_PRICE_UP
                ? SearchResultFragment.SORT_PRICE_DOWN : SearchResultFragment.SORT_PRICE_UP;
        SearchResultFragment.callApplySort(fragment, sort, true);
    }
}
