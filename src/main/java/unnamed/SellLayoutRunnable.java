package unnamed;

import android.view.View;

import com.draratra.uisdk.adapter.GoodsAdapter;

/**
 * Runs once a goods cell is laid out: the sales line stays only if it fits the room left for it
 * (the width of the spacer beside the prices).
 */
public class SellLayoutRunnable implements Runnable {
    public final GoodsAdapter adapter;
    public final View room;
    public final View sellLayout;

    public SellLayoutRunnable(GoodsAdapter adapter, View room, View sellLayout) {
        this.adapter = adapter;
        this.room = room;
        this.sellLayout = sellLayout;
    }

    @Override
    public void run() {
        if (room.getWidth() > 0 && sellLayout.getWidth() > room.getWidth()) {
            sellLayout.setVisibility(View.GONE);
        }
    }
}
