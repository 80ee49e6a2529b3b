package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;
import com.draratra.uisdk.fragment.SearchResultFragment;

/**
 * "折扣" of the results' sort bar (Vipshop page): lowest discount first, each further tap turns
 * the order round. Host: SearchResultFragment (other hosts add their constructor and branch).
 */
public class DiscountClickListener implements View.OnClickListener {
    public final Object host;

    public DiscountClickListener(SearchResultFragment host) {
        this.host = host;
    }

    /** The Vipshop discount badge of a goods detail: explains the price (the price explanation sheet). */
    public DiscountClickListener(NewGoodDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (host instanceof SearchResultFragment) {
            SearchResultFragment fragment = (SearchResultFragment) host;
            int sort = fragment.sortType == SearchResultFragment.SORT_DISCOUNT_UP
                    ? SearchResultFragment.SORT_DISCOUNT_DOWN : SearchResultFragment.SORT_DISCOUNT_UP;
            SearchResultFragment.callApplySort(fragment, sort, true);
        } else if (host instanceof NewGoodDetailActivity) {
            new GoodDetailPriceInfoListener((NewGoodDetailActivity) host).onClick(v);
        }
    }
}
