package unnamed;

import android.view.View;

import com.draratra.uisdk.adapter.SearchHotWordAdapter;

/** The delete icon of the search history: asks the page to clear it. */
public class ClearHistoryClickListener implements View.OnClickListener {
    public final SearchHotWordAdapter adapter;

    public ClearHistoryClickListener(SearchHotWordAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.hotClickListener != null) {
            adapter.hotClickListener.onClearHistory();
        }
    }
}
