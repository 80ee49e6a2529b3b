package unnamed;

import android.support.annotation.NonNull;

import java.util.Set;

/**
 * Supplies a set of items.
 */
public interface ItemProvider {
    /**
     * Must never return null; an empty set means there are no items.
     */
    @NonNull Set<TaskItem> getItems();
}
