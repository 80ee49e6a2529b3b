package unnamed;

import com.draratra.uisdk.adapter.GoodsAdapter;
import com.draratra.uisdk.adapter.SubGoodsAdapter;

/**
 * Runs once an album of more than three goods is laid out: each goods gets the width that shows
 * three and a bit of the next in the row, so the row is seen to scroll.
 */
public class SubAdapterScrollRunnable implements Runnable {
    public static final float VISIBLE_ITEMS = 3.3f;

    public final GoodsAdapter adapter;
    public final SubGoodsAdapter subAdapter;
    public final GoodsAdapter.GGHolder holder;

    public SubAdapterScrollRunnable(GoodsAdapter adapter, SubGoodsAdapter subAdapter, GoodsAdapter.GGHolder holder) {
        this.adapter = adapter;
        this.subAdapter = subAdapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        int width = holder.recyclerView.getWidth();
        if (width > 0 && holder.recyclerView.getAdapter() == subAdapter) {
            subAdapter.setItemWidth((int) (width / VISIBLE_ITEMS));
            subAdapter.notifyDataSetChanged();
        }
    }
}
