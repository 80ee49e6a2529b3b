// Stand-in for SmartRefreshLayout's RefreshLayout interface under the name the app's code gives it
// (unnamed.ContextHolder): what the refresh listeners get back to finish a refresh or switch load-more.
package unnamed;

public interface ContextHolder {
    void finishRefresh();

    void setEnableLoadMore(boolean enabled);
}
