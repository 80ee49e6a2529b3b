/*
 * Sends search-info results to the AdsView from AdsPresenter's static accessors: success passes
 * data, getCode() == 0 and the message; failure passes null, false and the failure message,
 * whatever its code.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.search.SearchInfoBean;

public class SearchInfoCallback extends BaseCallback<CommBean<SearchInfoBean>> {
    public final AdsPresenter presenter;

    public SearchInfoCallback(AdsPresenter loadPresenter) {
        presenter = loadPresenter;
    }

    @Override
    public void onSuccess(CommBean<SearchInfoBean> bean) {
        ((AdsView) AdsPresenter.viewForSuccess(presenter)).onSearchInfoLoaded(bean.data, bean.getCode() == 0, bean.getMessage());
    }

    @Override
    public void onFailure(int i, String str, Object obj) {
        ((AdsView) AdsPresenter.viewForFailure(presenter)).onSearchInfoLoaded((SearchInfoBean) null, false, str);
    }
}
