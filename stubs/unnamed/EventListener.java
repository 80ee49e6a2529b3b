// Stand-in for SmartRefreshLayout's OnRefreshListener under the name the app's code gives it
// (unnamed.EventListener): called when the user pulls down to refresh.
package unnamed;

import android.support.annotation.NonNull;

public interface EventListener {
    void onEvent(@NonNull ContextHolder refreshLayout);
}
