package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.draratra.uisdk.adapter.SearchAssociationAdapter;

/** A suggestion row: the suggestion at the row's current position goes to the adapter's listener. */
public class SearchAssItemClickListener implements View.OnClickListener {
    public final SearchAssociationAdapter adapter;
    public final SearchAssociationAdapter.SearchAssViewHolder holder;

    public SearchAssItemClickListener(SearchAssociationAdapter adapter, SearchAssociationAdapter.SearchAssViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (adapter.listener != null && adapter.items != null && position != RecyclerView.NO_POSITION
                && position < adapter.items.size()) {
            adapter.listener.onItemClick(adapter.items.get(position));
        }
    }
}
