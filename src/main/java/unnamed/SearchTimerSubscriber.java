package unnamed;

import android.text.TextUtils;

import com.draratra.uisdk.activity.SearchActivity;
import com.telrotro.andbase.utils.log.KLog;

import rx.Subscriber;

/**
 * The search page's input timer (every 300 ms while the page shows): when the word in the box
 * has changed since the last tick (or was set before the page showed), suggestions are asked for
 * it, so a burst of typing makes one request.
 */
public class SearchTimerSubscriber extends Subscriber<Long> {
    public final SearchActivity activity;
    public String lastWord;

    public SearchTimerSubscriber(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        KLog.e("SearchActivity", e);
    }

    @Override
    public void onNext(Long tick) {
        String word = activity.searchWord;
        if (word == null || word.equals(lastWord)) {
            return;
        }
        lastWord = word;
        if (!TextUtils.isEmpty(word.trim()) && activity.presenter != null) {
            activity.presenter.loadSuggestions(word.trim());
        }
    }
}
