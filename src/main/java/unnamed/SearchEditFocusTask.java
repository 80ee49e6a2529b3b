package unnamed;

import com.draratra.uisdk.activity.SearchActivity;

/** Puts the cursor in the search box and opens the keyboard, shortly after the page shows. */
public class SearchEditFocusTask implements Runnable {
    public final SearchActivity activity;

    public SearchEditFocusTask(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && !activity.isPaused) {
            activity.searchEdit.requestFocus();
            activity.showKeyboard(activity.searchEdit);
        }
    }
}
