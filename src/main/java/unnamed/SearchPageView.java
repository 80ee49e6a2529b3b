package unnamed;

import com.evlaza.library_comres.bean.ADsBean;
import com.evlaza.library_comres.bean.search.HotSearchBean;
import com.evlaza.library_comres.bean.search.SearchAssBean;
import com.evlaza.library_comres.bean.search.SearchInfoBean;

import java.util.List;

/** View of SearchPresenter (the search page). */
public interface SearchPageView extends BaseView {

    void onSearchInfoLoaded(SearchInfoBean searchInfoBean, boolean successful, String msg);

    void onAdsLoaded(ADsBean adsBean, boolean successful, String msg);

    void onHotSearchLoaded(HotSearchBean hotSearchBean, boolean successful, String msg);

    void onSuggestionsLoaded(List<SearchAssBean.SearchAss> suggestions, String keyword, boolean successful, String msg);

    void onHistoryLoaded(List<String> history);

    void onHistoryUpdated();

    void onHistoryRemoved();
}
