/*
 * Presenter for a WxSetView. requestRecords builds a WxLoginLoader request from the given string,
 * sends its result to WxLoginCallback and tracks it as a subscription.
 */
package unnamed;

public class RecordPresenter extends BasePresenter<WxSetView> {
    public static BaseView getRootView(RecordPresenter args) {
        return args.getView();
    }

    public static BaseView getListView(RecordPresenter args) {
        return args.getView();
    }

    public void requestRecords(String args) {
        WxLoginLoader response = new WxLoginLoader(this, args);
        WxLoginCallback callback = new WxLoginCallback(this);
        addSubscription(getApiHelper().request(response, callback));
    }
}
