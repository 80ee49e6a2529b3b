package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * Holds the item delegates of a BaseDelegationAdapter; each delegate gets the view type of its
 * position when added, and the first delegate that claims a position gives that row's type.
 */
public class DelegatesManager<T> {

    public final SparseArray<ListItemDelegate<T>> delegates = new SparseArray<>();

    public DelegatesManager<T> addDelegate(@NonNull ListItemDelegate<T> delegate) {
        delegates.put(delegates.size(), delegate);
        return this;
    }

    public int getItemViewType(@NonNull T items, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).isForViewType(items, position)) {
                return delegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException("No delegate for the item at position " + position);
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegate(viewType).onCreateViewHolder(parent);
    }

    public void onBindViewHolder(@NonNull T items, int position, @NonNull RecyclerView.ViewHolder holder) {
        delegate(holder.getItemViewType()).onBindViewHolder(items, position, holder);
    }

    private ListItemDelegate<T> delegate(int viewType) {
        ListItemDelegate<T> delegate = delegates.get(viewType);
        if (delegate == null) {
            throw new NullPointerException("No delegate for view type " + viewType);
        }
        return delegate;
    }
}
