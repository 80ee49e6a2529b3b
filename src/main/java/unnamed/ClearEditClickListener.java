package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.SearchActivity;

/** The clear icon of the search box: empties it (the text watcher hides the suggestions). */
public class ClearEditClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public ClearEditClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchEdit.setText("");
        activity.searchEdit.requestFocus();
        activity.showKeyboard(activity.searchEdit);
    }
}
