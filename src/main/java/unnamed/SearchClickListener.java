/*
 * Handles the search button for one of two screens, whichever the constructor received. For fans
 * search it hides the keyboard, sets the offset to 0 and has-more to true, then loads data. For
 * main search it runs the typed word, or else the search tip's word.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.draratra.uisdk.activity.SearchActivity;
import com.draratra.uisdk.activity.fenxiao.FansSearchActivity;

public class SearchClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public final FansSearchActivity fansActivity;

    public SearchClickListener(SearchActivity activity) {
        this.activity = activity;
        this.fansActivity = null;
    }

    /** The fan search's 搜索 button: a new search from the first page. */
    public SearchClickListener(FansSearchActivity activity) {
        this.activity = null;
        this.fansActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // Exactly one of the two activity fields is non-null, so this test picks the screen.
        if (fansActivity != null) {
            FansSearchActivity.callHideKeyboard(fansActivity, view);
            FansSearchActivity.setOffset(fansActivity, 0);
            FansSearchActivity.setHasMore(fansActivity, true);
            FansSearchActivity.callLoadData(fansActivity, true);
            return;
        }
        // An empty box uses the tip's word only when the hint is non-empty and the tip exists with
        // a non-empty search_word; otherwise the click does nothing.
        if (TextUtils.isEmpty(SearchActivity.getSearchEdit(activity).getText())) {
            if (!TextUtils.isEmpty(SearchActivity.getSearchEdit(activity).getHint())) {
                if (SearchActivity.getSearchTip(activity) != null && !TextUtils.isEmpty(SearchActivity.getSearchTip(activity).search_word)) {
                    // The tip search passes true where a typed search passes false, and it fires
                    // the tip event instead of posting the query.
                    SearchActivity.runSearch(activity, false, SearchActivity.getSearchTip(activity).search_word, null, true, -1);
                    SearchActivity.triggerSearchTipEvent(activity);
                }
            }
        } else {
            String searchWord = SearchActivity.getSearchEdit(activity).getText().toString();
            SearchActivity.runSearch(activity, false, searchWord, null, false, -1);
            SearchActivity.postSearchQuery(activity, searchWord);
        }
    }
}
