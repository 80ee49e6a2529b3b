/*
 * Presenter that starts a decode request and reports through its view.
 */
package unnamed;

public class ContentPresenter extends BasePresenter<DecodeCallback> {
    public static BaseView getViewOf(ContentPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView getViewFrom(ContentPresenter presenter) {
        return presenter.getView();
    }

    public void loadData() {
        // The subscription is registered with the base presenter, so it can be cancelled together
        // with the presenter's other work.
        addSubscription(getApiHelper().request(new DecodeSubscriber(this), new DecodeErrorHandler(this)));
    }
}
