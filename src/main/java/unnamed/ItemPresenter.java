/*
 * Starts the video action request and exposes its view to the callback through static accessors.
 */
package unnamed;

public class ItemPresenter extends BasePresenter<VideoActionView> {

    // 以下静态方法供回调类访问 view
    public static BaseView firstViewAccess(ItemPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView secondViewAccess(ItemPresenter presenter) {
        return presenter.getView();
    }

    /**
     * type shapes the request and isFresh is handed to the callback.
     */
    public void loadPage(String type, boolean isFresh) {
        addSubscription(getApiHelper().request(new VideoActionRequest(this, type),
                new VideoActionCallback(this, isFresh)));
    }

}
