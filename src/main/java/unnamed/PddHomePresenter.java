package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.pdd.PddHomeBean;
import com.evlaza.library_comres.bean.search.SearchInfoBean;

/** Presenter of the PDD home: the page (/pdd/subhome) and the search hints (/search/home). */
public class PddHomePresenter extends BasePresenter<PddHomeView> {

    public void loadData() {
        addSubscription(getApiHelper().request(p -> getApiHelper().getService().getPddHome(),
                new BaseCallback<CommBean<PddHomeBean>>() {
                    @Override
                    public void onSuccess(CommBean<PddHomeBean> bean) {
                        if (getView() != null) {
                            getView().onHomeDataLoaded(bean.data, bean.getCode() == 0 && bean.data != null, bean.getCode(), bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object extra) {
                        if (getView() != null) {
                            getView().onHomeDataLoaded(null, false, code, message);
                        }
                    }
                }));
        addSubscription(getApiHelper().request(p -> getApiHelper().getService().getSearchHome(),
                new BaseCallback<CommBean<SearchInfoBean>>() {
                    @Override
                    public void onSuccess(CommBean<SearchInfoBean> bean) {
                        if (getView() != null) {
                            getView().onSearchInfoLoaded(bean.data, bean.getCode() == 0 && bean.data != null, bean.getMessage());
                        }
                    }
                }));
    }
}
