package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.NavigationBean;

/** The super navigation's categories (GET /supernav/category); a reply without categories is a failure. */
public class NavigationPresenter extends BasePresenter<NavigationView> {

    public void loadNavigation() {
        addSubscription(getApiHelper().request(params -> getApiHelper().getService().getNavigationCategory(),
                new BaseCallback<CommBean<NavigationBean>>() {
                    @Override
                    public void onSuccess(CommBean<NavigationBean> bean) {
                        if (getView() == null) {
                            return;
                        }
                        boolean ok = bean.getCode() == 0 && bean.data != null && bean.data.categoryList != null
                                && !bean.data.categoryList.isEmpty();
                        getView().showNavigation(bean.data, bean.getCode(), ok, ok ? null : bean.message);
                    }

                    @Override
                    public void onFailure(int code, String message, Object extra) {
                        if (getView() != null) {
                            getView().showNavigation(null, code, false, message);
                        }
                    }
                }));
    }
}
