package unnamed;

public class ListPresenter extends BasePresenter<AuthResultListener> {

    public void loadList(String str) {
        // Tracked through addSubscription together with the presenter's other requests.
        addSubscription(getApiHelper().request(new ListLoader(this, str), new ListCallback(this)));
    }

    public static BaseView presenterViewCopy(ListPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView presenterView(ListPresenter presenter) {
        return presenter.getView();
    }
}
