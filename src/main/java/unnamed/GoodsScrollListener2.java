package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.draratra.uisdk.activity.BalanceConversionActivity;

/**
 * Scrolling of the balance goods list: the header picture follows the list, and the "back to top"
 * and row-mode buttons show once the list has scrolled past its own height.
 */
public class GoodsScrollListener2 extends RecyclerView.OnScrollListener {
    public final BalanceConversionActivity activity;

    public GoodsScrollListener2(BalanceConversionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (manager == null || manager.findFirstVisibleItemPosition() < 0) {
            return;
        }
        BalanceConversionActivity.moveTopImage(activity);
        int visibility = recyclerView.computeVerticalScrollOffset() > recyclerView.getHeight() ? View.VISIBLE : View.GONE;
        BalanceConversionActivity.getGotopView(activity).setVisibility(visibility);
        BalanceConversionActivity.getRowChangeView(activity).setVisibility(visibility);
    }
}
