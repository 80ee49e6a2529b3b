/*
 * Paged result contract: items, a more-pages flag, the total count and the refresh state.
 */
package unnamed;

import java.util.List;

public interface PageData<T> {
    List<T> getItems();

    boolean hasMore();

    int getTotalCount();

    void setRefreshing(boolean refreshing);
}
