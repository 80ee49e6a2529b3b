/*
 * A long-press handler that starts dragging the pressed item of a BaseItemDraggableAdapter. It
 * does so only when the adapter has an ItemTouchHelper and item dragging is enabled.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;

public class DragLongClickListener implements View.OnLongClickListener {

    public final BaseItemDraggableAdapter adapter;

    public DragLongClickListener(BaseItemDraggableAdapter draggableAdapter) {
        this.adapter = draggableAdapter;
    }

    @Override
    public boolean onLongClick(View v) {
        ItemTouchHelper mItemTouchHelper = adapter.mItemTouchHelper;
        if (mItemTouchHelper != null && adapter.itemDragEnabled) {
            // The holder is read from the view's tag under the adapter's support id, so the item
            // view must already carry it.
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag(QuickAdapterR.id.BaseQuickAdapter_viewholder_support);
            mItemTouchHelper.startDrag(holder);
        }
        // True even when no drag starts, so the long press is always consumed.
        return true;
    }
}
