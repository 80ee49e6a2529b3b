/*
 * Presenter whose loadList passes a TbAuthRequest for the string and a TbAuthCallback to the API
 * helper; both static accessors return getView().
 */
package unnamed;

public class ListPresenter extends BasePresenter<AuthResultListener> {

    public void loadList(String str) {
        addSubscription(getApiHelper().request(new TbAuthRequest(this, str), new TbAuthCallback(this)));
    }

    public static BaseView presenterViewCopy(ListPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView presenterView(ListPresenter presenter) {
        return presenter.getView();
    }
}
