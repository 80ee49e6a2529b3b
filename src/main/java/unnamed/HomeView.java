package unnamed;

import com.evlaza.library_comres.bean.jd.JDHomeBean;
import com.evlaza.library_comres.bean.search.SearchInfoBean;

/** The JD / Vipshop / Suning home page (JDHomeActivity) as its presenter (HomeFragmentPresenterHelper) sees it. */
public interface HomeView extends BaseView {
    void onSearchLoaded(SearchInfoBean searchInfo, boolean ok, String error);

    void onHomeLoaded(JDHomeBean homeBean, boolean ok, int code, String error);
}
