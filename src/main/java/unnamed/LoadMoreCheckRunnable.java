/*
 * Runnable that compares the list's fully visible range with the adapter's item count.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class LoadMoreCheckRunnable implements Runnable {

    public final BaseQuickAdapter adapter;
    public final LinearLayoutManager layoutManager;

    public LoadMoreCheckRunnable(BaseQuickAdapter adapter, LinearLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override public void run() {
        // With 10 items, a last fully visible position of 9 gives 10 and skips the call; 7 gives 8
        // and triggers it.
        if (layoutManager.findLastCompletelyVisibleItemPosition() + 1 != adapter.getItemCount()) {
            adapter.e(true);
        }
    }
}
