/*
 * Presenter for the home screens. Each platform loader issues its home request with a
 * JDHomeSubscriber, then refreshes the search hints, and every request is registered through
 * addSubscription. The static viewFor accessors all return the same current view, for callers that
 * need the view from outside.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.search.SearchInfoBean;

public class HomeFragmentPresenterHelper extends BasePresenter<HomeView> {


    /**
     * Returns the presenter's current view. The eight viewForLoad methods are identical and may
     * return null once the view is gone, as the check in loadSearchInfo allows.
     */
    public static BaseView viewForLoadOne(HomeFragmentPresenterHelper homeFragmentPresenterHelper) {
        return homeFragmentPresenterHelper.getView();
    }

    public static BaseView viewForLoadTwo(HomeFragmentPresenterHelper homeFragmentPresenterHelper) {
        return homeFragmentPresenterHelper.getView();
    }

    public static BaseView viewForLoadThree(HomeFragmentPresenterHelper homeFragmentPresenterHelper) {
        return homeFragmentPresenterHelper.getView();
    }

    public static BaseView viewForLoadFour(HomeFragmentPresenterHelper homeFragmentPresenterHelper) {
        return homeFragmentPresenterHelper.getView();
    }

    public static BaseView viewForLoadFive(HomeFragmentPresenterHelper homeFragmentPresenterHelper) {
        return homeFragmentPresenterHelper.getView();
    }

    public static BaseView viewForLoadSix(HomeFragmentPresenterHelper homeFragmentPresenterHelper) {
        return homeFragmentPresenterHelper.getView();
    }

    public static BaseView viewForLoadSeven(HomeFragmentPresenterHelper homeFragmentPresenterHelper) {
        return homeFragmentPresenterHelper.getView();
    }

    public static BaseView viewForLoadEight(HomeFragmentPresenterHelper homeFragmentPresenterHelper) {
        return homeFragmentPresenterHelper.getView();
    }

    /** The JD home (/jd/subhome) and the search hints. */
    public void loadJdHome() {

        // The JD and Suning loaders share JDHomeSubscriber, so both replies reach the view through
        // the same handling.
        addSubscription(getApiHelper().request(
                p -> getApiHelper().getService().getJdHome(), new JDHomeSubscriber(this)));
        // Each home load also refreshes the search hints.
        loadSearchInfo();
    }

    /** The Suning home (/suning/subhome) and the search hints. */
    public void loadSuningHome() {


        addSubscription(getApiHelper().request(
                p -> getApiHelper().getService().getSuningHome(), new JDHomeSubscriber(this)));
        loadSearchInfo();
    }

    /** The search hints (/search/home) that rotate in the search bar. */
    public void loadSearchInfo() {


        addSubscription(getApiHelper().request(p -> getApiHelper().getService().getSearchHome(),
                new BaseCallback<CommBean<SearchInfoBean>>() {
                    @Override
                    public void onSuccess(CommBean<SearchInfoBean> bean) {
                        // The view may be detached by the time the reply arrives, so the result is
                        // dropped when getView is null.
                        if (getView() != null) {
                            // The loaded flag is true only for code 0 with non-null data; for
                            // example, code 0 with null data still reports false. The message is
                            // passed in every case.
                            getView().onSearchLoaded(bean.data, bean.getCode() == 0 && bean.data != null, bean.getMessage());
                        }
                    }
                }));
    }

    /** The Vipshop home (/vop/subhome) and the search hints. */
    public void loadWphHome() {

        // Uses a JdHomeRequest object for the request step instead of a lambda, but the same
        // JDHomeSubscriber for the reply.
        addSubscription(getApiHelper().request(new JdHomeRequest(this), new JDHomeSubscriber(this)));
        loadSearchInfo();
    }


}
