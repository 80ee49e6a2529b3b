/*
 * Handles the keyboard search action in a SearchActivity: typed text is searched and posted as a
 * query, while an empty box falls back to the search tip's word. Other actions are ignored, and
 * false is always returned.
 */
package unnamed;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.draratra.uisdk.activity.SearchActivity;

public class SearchEditorActionListener implements TextView.OnEditorActionListener{
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(SearchActivity.getSearchEdit(activity).getText())) {//当搜索输入框无文字且有搜索提示出现,点击搜索以搜索提示中的词搜索
                // The fallback needs a hint, a non-null tip and a non-empty search_word; if any is
                // missing, nothing happens.
                if (!TextUtils.isEmpty(SearchActivity.getSearchEdit(activity).getHint())) {
                    if (SearchActivity.getSearchTip(activity) != null) {
                        if (!TextUtils.isEmpty(SearchActivity.getSearchTip(activity).search_word)) {
                            // Unlike a typed query, this passes true as the fourth argument and
                            // fires the tip event instead of posting the query.
                            SearchActivity.runSearch(activity, false, SearchActivity.getSearchTip(activity).search_word, null, true,-1);
                            SearchActivity.triggerSearchTipEvent(activity);
                        }
                    }
                }
            } else {
                String query = SearchActivity.getSearchEdit(activity).getText().toString();
                SearchActivity.runSearch(activity, false, query, null, false,-1);
                SearchActivity.postSearchQuery(activity, query);
            }
        }
        return false;
    }
}
