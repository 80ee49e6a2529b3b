// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener under the name the app's code gives it
// (unnamed.OrderListener): called when the user pulls down to refresh or up to load more.
package unnamed;

import android.support.annotation.NonNull;

public interface OrderListener {
    void onRefresh(@NonNull ContextHolder refreshLayout);

    void onLoadMore(@NonNull ContextHolder refreshLayout);
}
