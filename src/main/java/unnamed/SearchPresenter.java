package unnamed;

import android.text.TextUtils;

import com.evlaza.library_comres.bean.ADsBean;
import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.search.HotSearchBean;
import com.evlaza.library_comres.bean.search.SearchAssBean;
import com.evlaza.library_comres.bean.search.SearchInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The search page: its tips and hot word groups (GET /search/home), its ad place (GET /ad),
 * the hot keyword ranking (GET /search/hot), suggestions for the typed word (GET /search/assoc),
 * and the search history kept on the device (newest first, no repeats, at most MAX_HISTORY).
 */
public class SearchPresenter extends BasePresenter<SearchPageView> {

    public static final int MAX_HISTORY = 10;
    /** The ad place of the search page. */
    public static final String AD_PAGE_CODE = "searchindex";

    /** Delivers a reply to the view (if still attached); code 0 is success. */
    abstract class ViewCallback<T> extends BaseCallback<CommBean<T>> {
        abstract void deliver(SearchPageView view, T data, boolean ok, String msg);

        @Override
        public void onSuccess(CommBean<T> bean) {
            if (getView() != null) {
                deliver(getView(), bean.data, bean.getCode() == 0, bean.getMessage());
            }
        }

        @Override
        public void onFailure(int code, String message, Object extra) {
            if (getView() != null) {
                deliver(getView(), null, false, message);
            }
        }
    }

    public void loadSearchInfo() {
        addSubscription(getApiHelper().request(params -> getApiHelper().getService().getSearchHome(),
                new ViewCallback<SearchInfoBean>() {
                    void deliver(SearchPageView view, SearchInfoBean data, boolean ok, String msg) {
                        view.onSearchInfoLoaded(data, ok && data != null, msg);
                    }
                }));
    }

    public void loadAds() {
        addSubscription(getApiHelper().request(params -> {
            params.put("page_code", AD_PAGE_CODE);
            return getApiHelper().getService().getAds(params);
        }, new ViewCallback<ADsBean>() {
            void deliver(SearchPageView view, ADsBean data, boolean ok, String msg) {
                view.onAdsLoaded(data, ok, msg);
            }
        }));
    }

    public void loadHotSearch() {
        addSubscription(getApiHelper().request(params -> getApiHelper().getService().getHotSearch(),
                new ViewCallback<HotSearchBean>() {
                    void deliver(SearchPageView view, HotSearchBean data, boolean ok, String msg) {
                        view.onHotSearchLoaded(data, ok && data != null, msg);
                    }
                }));
    }

    /** Suggestions for a typed word; the reply names the word it answers. */
    public void loadSuggestions(final String keyword) {
        addSubscription(getApiHelper().request(params -> {
            params.put("keyword", keyword);
            return getApiHelper().getService().getSearchAssoc(params);
        }, new ViewCallback<SearchAssBean>() {
            void deliver(SearchPageView view, SearchAssBean data, boolean ok, String msg) {
                List<SearchAssBean.SearchAss> list = data == null || data.list == null
                        ? new ArrayList<SearchAssBean.SearchAss>() : data.list;
                view.onSuggestionsLoaded(list, keyword, ok, msg);
            }
        }));
    }

    public static List<String> readHistory() {
        List<String> history = UserDataManager.getInstance().getStringList(UserDataManager.KEY_SEARCH_HISTORY);
        return history == null ? new ArrayList<String>() : history;
    }

    public void loadHistory() {
        if (getView() != null) {
            getView().onHistoryLoaded(readHistory());
        }
    }

    /** Puts the word first in the history (moving it up if it was there). */
    public void saveHistory(String keyword) {
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) {
            return;
        }
        String word = keyword.trim();
        List<String> history = readHistory();
        history.remove(word);
        history.add(0, word);
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        UserDataManager.getInstance().putStringList(history, UserDataManager.KEY_SEARCH_HISTORY);
        if (getView() != null) {
            getView().onHistoryUpdated();
        }
    }

    /** Clears the search history. */
    public void reset() {
        UserDataManager.getInstance().putStringList(new ArrayList<String>(), UserDataManager.KEY_SEARCH_HISTORY);
        if (getView() != null) {
            getView().onHistoryRemoved();
        }
    }
}
