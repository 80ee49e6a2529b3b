package unnamed;

import android.app.Activity;
import android.view.View;

import com.draratra.uisdk.activity.SearchActivity;
import com.draratra.uisdk.activity.SearchResultActivity;
import com.evlaza.library_comres.bean.search.SearchPlatform;

import java.util.List;

/**
 * The search box of the results: back to the search page to change the word. Opened from the
 * search page, the results just close (the word is still in its box); otherwise the search page
 * opens with the word and the platform shown.
 */
public class EditBgClickListener implements View.OnClickListener {
    public final SearchResultActivity activity;

    public EditBgClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.getCallingActivity() != null) {
            activity.setResult(Activity.RESULT_OK);
        } else {
            List platforms = SearchResultActivity.getPlatforms(activity);
            int index = SearchResultActivity.getSelectedIndex(activity);
            int platformId = platforms != null && index < platforms.size() ? ((SearchPlatform) platforms.get(index)).id : 0;
            SearchActivity.launchWithWord(activity, null, 0, SearchResultActivity.getSearchWord(activity),
                    SearchResultActivity.PAGE_NAME, platformId);
        }
        activity.finish();
    }
}
