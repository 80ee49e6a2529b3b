/*
 * Presenter for a FindOrderView that starts paged order requests and order search requests through
 * the API helper and registers each one as a subscription. Each request pairs a loader that builds
 * the call with a callback that receives the result, and both hold this presenter.
 */
package unnamed;

public class CommPresenter extends BasePresenter<FindOrderView> {

    /**
     * All four static accessors return the same attached view and differ only in name.
     */
    public static BaseView getRootView(CommPresenter args) {
        return args.getView();
    }

    public static BaseView getListView(CommPresenter args) {
        return args.getView();
    }

    public static BaseView getHeaderView(CommPresenter args) {
        return args.getView();
    }

    public static BaseView getFooterView(CommPresenter args) {
        return args.getView();
    }

    public void requestPage(int pageId, int type) {
        OrderIndexLoader response = new OrderIndexLoader(this, pageId, type);
        // The callback receives pageId but not type.
        OrderIndexCallback callback = new OrderIndexCallback(this, pageId);
        addSubscription(getApiHelper().request(response, callback));
    }

    public void requestSearch(String keyword, int type, int pageId) {
        OrderSearchLoader response = new OrderSearchLoader(this, keyword, type, pageId);
        // The search callback takes only the presenter, so it gets neither the keyword nor the
        // page.
        SubsidyOrderCallback2 callback = new SubsidyOrderCallback2(this);
        addSubscription(getApiHelper().request(response, callback));
    }
}
