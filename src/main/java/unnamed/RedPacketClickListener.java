package unnamed;

import android.view.View;

import com.draratra.uisdk.adapter.GoodsAdapter;

public class RedPacketClickListener implements View.OnClickListener {
    public final GoodsAdapter adapter;
    public final GoodsAdapter.RedPacketGridHolder holder;

    public RedPacketClickListener(GoodsAdapter goodsAdapter, GoodsAdapter.RedPacketGridHolder redPacketGridHolder) {
        adapter = goodsAdapter;
        holder = redPacketGridHolder;
    }

    @Override
    public void onClick(View view) {
        // Does nothing while adapter.q() is null; the index passed on is the holder's adapter
        // position minus adapter.j().
        if (adapter.q() != null) {
            adapter.q().a(adapter, view, holder.getAdapterPosition() - adapter.j());
        }
    }
}
