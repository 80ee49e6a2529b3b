package unnamed;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.draratra.uisdk.activity.NewGoodDetailActivity;
import com.draratra.uisdk.adapter.SimilarAdapter;

/** Once a similar-goods card is measured, the pager is made two cards high (a page is 2 rows of 3). */
public class SimilarPagerListener implements SimilarAdapter.OnItemSelectListener {
    public final NewGoodDetailActivity activity;
    public final ViewPager viewPager;

    public SimilarPagerListener(NewGoodDetailActivity activity, ViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
    }

    @Override
    public void onItemSelect(int itemHeight) {
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        if (itemHeight > 0 && params.height != itemHeight * 2) {
            params.height = itemHeight * 2;
            viewPager.setLayoutParams(params);
        }
    }
}
