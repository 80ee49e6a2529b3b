/*
 * Asks the fan search activity for the next page while the list scrolls, once the last visible row
 * is within five rows of the end of the adapter's list.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.draratra.uisdk.activity.fenxiao.FansSearchActivity;

/**
 * 加载更多
 */
public class FansLoadMoreListener extends RecyclerView.OnScrollListener {

    public final FansSearchActivity activity;

    public FansLoadMoreListener(FansSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The cast requires a LinearLayoutManager or a subclass of it.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
        // Example: with 20 items, row 15 or later triggers a load, and every further scroll event
        // there triggers it again.
        if (lastVisibleItemPosition != RecyclerView.NO_POSITION && (lastVisibleItemPosition >= FansSearchActivity.getAdapter(activity).c().size() - 5)) {// 快到列表末端的时候加载更多
            FansSearchActivity.callLoadData(activity, false);// 加载更多
        }

    }
}
