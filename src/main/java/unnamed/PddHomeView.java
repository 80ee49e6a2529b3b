package unnamed;

import com.evlaza.library_comres.bean.pdd.PddHomeBean;
import com.evlaza.library_comres.bean.search.SearchInfoBean;

/** The PDD home (PddHomeActivity) as its presenter (PddHomePresenter) sees it. */
public interface PddHomeView extends BaseView {
    void onSearchInfoLoaded(SearchInfoBean searchInfo, boolean success, String message);

    void onHomeDataLoaded(PddHomeBean homeBean, boolean success, int errcode, String msg);
}
