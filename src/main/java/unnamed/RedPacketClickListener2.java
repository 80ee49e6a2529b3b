/*
 * When clicked, passes the adapter, the view and an adjusted position to adapter.q(), if that
 * returns non-null.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.adapter.GoodsAdapter;

public class RedPacketClickListener2 implements View.OnClickListener {
    public final GoodsAdapter adapter;
    public final GoodsAdapter.RedPacketLinearHolder holder;

    public RedPacketClickListener2(GoodsAdapter adapter, GoodsAdapter.RedPacketLinearHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.q() != null) {
            // The holder's adapter position is reduced by adapter.j(); for example, position 5
            // with j() returning 1 yields 4.
            adapter.q().a(adapter, view,
                    holder.getAdapterPosition() - adapter.j());
        }
    }
}
