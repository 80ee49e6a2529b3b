package unnamed;

import java.util.List;

/**
 * View side of a refresh-and-load-more list: the presenter hands back each page.
 */
public interface RefreshLoadView<T> extends BaseView {

    /** A first page: errCode above 0 is a failure, msg is shown on the refresh header. */
    void onRefreshResult(List<T> data, boolean hasMore, int errCode, String msg);

    /** A following page. */
    void onLoadMoreResult(List<T> data, boolean hasMore);
}
