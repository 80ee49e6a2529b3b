package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draratra.uisdk.adapter.GoodsAdapter;

/**
 * A goods cell of GoodsAdapter: hands the tap to the adapter's item click listener with the
 * cell's place in the data (header rows not counted), as the adapter's own item clicks do.
 */
public class GridItemClickListener implements View.OnClickListener {
    public final GoodsAdapter adapter;
    public final BaseViewHolder holder;

    public GridItemClickListener(GoodsAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        BaseQuickAdapter.d listener = adapter.q();
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.a(adapter, v, position - adapter.j());
        }
    }
}
