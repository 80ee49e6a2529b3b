package unnamed;

import android.view.View;

import com.draratra.uisdk.adapter.SearchHotWordAdapter;

/** A word of the search history: searched again, read from the list when tapped. */
public class HistoryClickListener implements View.OnClickListener {
    public final SearchHotWordAdapter adapter;
    public final int index;

    public HistoryClickListener(SearchHotWordAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (adapter.hotClickListener != null && adapter.history != null && index < adapter.history.size()) {
            adapter.hotClickListener.onHistoryClick(adapter.history.get(index));
        }
    }
}
