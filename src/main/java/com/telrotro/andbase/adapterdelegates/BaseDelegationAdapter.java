/*
 * A RecyclerView adapter that holds one list and hands view-type lookup, holder creation and
 * binding to a DelegatesManager. It passes the whole list plus a position to the manager.
 * Delegates are registered through addDelegate. removeItem changes the same list object the
 * adapter reads from, then sends the matching change notifications.
 */
package com.telrotro.andbase.adapterdelegates;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

import unnamed.DelegatesManager;
import unnamed.ListItemDelegate;

public class BaseDelegationAdapter<T extends List<?>> extends RecyclerView.Adapter {


    /*
     * 集合管理器
     * */
    public DelegatesManager<T> delegatesManager;

    public T items;

    public DelegatesManager<T> getDelegatesManager() {
        return delegatesManager;
    }

    public T getItems() {
        return items;
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the manager is never asked for a view type or a
        // binding.
        return items == null ? 0 : items.size();
    }


    @Override
    public int getItemViewType(int position) {

        return delegatesManager.getItemViewType(items, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    public void addDelegate(@NonNull ListItemDelegate<T> delegate) {
        delegatesManager.addDelegate(delegate);
    }

    /**
     * Builds a fresh manager through the other constructor, which rejects null. It then keeps the
     * caller's list by reference, so later edits to that list show once a notify call is made.
     */
    public BaseDelegationAdapter(T data) {
        this(new DelegatesManager<T>());
        this.items = data;
    }

    public BaseDelegationAdapter(DelegatesManager<T> delegatesManager) {
        if (delegatesManager == null) {
            throw new NullPointerException("AdapterDelegatesManager2 is null");
        }
        this.delegatesManager = delegatesManager;
    }

    /**
     * 移除指定位置的条目
     *
     * @param position
     */
    public void removeItem(int position) {
        // Besides the removal, the rows after the removed one are marked changed so their bound
        // positions refresh. Example: with 5 items, removing position 1 leaves 4 items, so rows 1
        // to 3 are refreshed. Removing position 4 leaves a size of 4, which equals the position,
        // so no range notification is sent.
        items.remove(position);
        notifyItemRemoved(position);
        if(position != items.size()) {
            notifyItemRangeChanged(position, items.size() - position);
        }
    }


}
