package unnamed;

import com.draratra.uisdk.activity.SearchActivity;

/** The search page whose confirm dialog (clear the history) a button belongs to. */
public class SearchDialogHolder {
    public final SearchActivity activity;

    public SearchDialogHolder(SearchActivity activity) {
        this.activity = activity;
    }
}
