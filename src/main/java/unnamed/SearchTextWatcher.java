package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.draratra.uisdk.activity.SearchActivity;
import com.draratra.uisdk.activity.fenxiao.FansSearchActivity;

/**
 * Follows the search box: the clear icon shows while it holds text, and so does the suggestion
 * list; the word is kept for SearchTimerSubscriber, which asks for suggestions once the typing
 * pauses.
 */
public class SearchTextWatcher implements TextWatcher {
    public final SearchActivity activity;

    public final FansSearchActivity fansActivity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
        this.fansActivity = null;
    }

    /** The fan search box: the clear icon follows the text; new text pages from the first page. */
    public SearchTextWatcher(FansSearchActivity activity) {
        this.activity = null;
        this.fansActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String word = s == null ? "" : s.toString();
        if (fansActivity != null) {
            FansSearchActivity.getClearButton(fansActivity).setVisibility(word.isEmpty() ? View.GONE : View.VISIBLE);
            FansSearchActivity.setOffset(fansActivity, 0);
            FansSearchActivity.setHasMore(fansActivity, true);
            return;
        }
        activity.searchWord = word;
        boolean empty = TextUtils.isEmpty(word.trim());
        activity.clearButton.setVisibility(word.isEmpty() ? View.GONE : View.VISIBLE);
        if (empty) {
            activity.associationAdapter.setData(null, null);
            activity.associationRecycler.setVisibility(View.GONE);
        } else {
            activity.associationRecycler.setVisibility(View.VISIBLE);
        }
    }
}
