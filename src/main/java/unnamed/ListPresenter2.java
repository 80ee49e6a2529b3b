/*
 * Presenter for a VipCenterView that starts a home-data load or a keyword search. Each call pairs
 * a request object with its callback and passes the resulting subscription to addSubscription. The
 * four static accessors all return the same getView() result, for the callbacks to use.
 */
package unnamed;

public class ListPresenter2 extends BasePresenter<VipCenterView> {
    public static BaseView getLoadView(ListPresenter2 listPresenter2) {
        return listPresenter2.getView();
    }

    public static BaseView getLoadFailureView(ListPresenter2 listPresenter2) {
        return listPresenter2.getView();
    }

    public static BaseView getSearchView(ListPresenter2 listPresenter2) {
        return listPresenter2.getView();
    }

    public static BaseView getSearchFailureView(ListPresenter2 listPresenter2) {
        return listPresenter2.getView();
    }

    /**
     * Nothing here stops repeated calls from starting overlapping requests; each call adds its own
     * subscription.
     */
    public void loadData() {
        addSubscription(getApiHelper().request(new VipHomeRequest(this), new VipHomeCallback(this)));
    }

    public void searchData(String str) {
        addSubscription(getApiHelper().request(new SearchRequest(this, str), new SearchCallback(this)));
    }
}
