package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.IntegralGoodDetailActivity;

public class IntegralScrollToTopListener implements View.OnClickListener {
    public final IntegralGoodDetailActivity activity;

    public IntegralScrollToTopListener(IntegralGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int scrollY = activity.getScrollOffset();
        // scrollBy is relative, so the list reaches the top only if getScrollOffset returns the
        // current scroll offset.
        IntegralGoodDetailActivity.accessGoodsRecycler(activity).scrollBy(0, -scrollY);
    }
}
