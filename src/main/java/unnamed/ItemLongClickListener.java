/*
 * Long-click handler that forwards the event through the view holder and reports it as consumed
 * only when the object returned by p() exists and its a(...) returns true.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class ItemLongClickListener implements View.OnLongClickListener {
	public final BaseViewHolder holder;

	public ItemLongClickListener(BaseViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public boolean onLongClick(View v) {
		// If p() returns null, the result is false and the long click counts as unhandled.
		return BaseViewHolder.a(holder).p() != null &&
				BaseViewHolder.a(holder).p().a(BaseViewHolder.a(holder), v, BaseViewHolder.b(holder));
	}
}
