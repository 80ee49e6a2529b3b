/*
 * Click listener that behaves like the system back key on the search screen by calling
 * onBackPressed.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.SearchActivity;

public class SearchBackListener implements View.OnClickListener {
    public final SearchActivity activity;

    public SearchBackListener(SearchActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
