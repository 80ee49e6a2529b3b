package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.SearchResultActivity;

/** The back arrow of the search results: the same as the back key. */
public class BackClickListener7 implements View.OnClickListener {
    public final SearchResultActivity activity;

    public BackClickListener7(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
