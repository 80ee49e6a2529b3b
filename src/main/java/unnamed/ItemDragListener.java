/*
 * Callbacks for a dragged RecyclerView item: a move between two holders and positions, clearing a
 * holder, and a swipe.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public interface ItemDragListener {

    void onItemMove(RecyclerView.ViewHolder from, int fromPosition, RecyclerView.ViewHolder to, int toPosition);

    void onItemClear(RecyclerView.ViewHolder holder, int position);

    void onItemSwipe(RecyclerView.ViewHolder holder, int position);
}
