/*
 * Loads fans data. loadData runs FansHomeCall through the API helper with FansHomeSubscriber and
 * registers the subscription with the base presenter.
 */
package unnamed;

public class MineDataPresenter extends BasePresenter<MyFansView> {

	public static BaseView getSuccessView(MineDataPresenter presenter) {
		return presenter.getView();
	}

	public static BaseView getFailureView(MineDataPresenter presenter) {
		return presenter.getView();
	}

	public void loadData() {
		addSubscription(getApiHelper().execute(new FansHomeCall(this), new FansHomeSubscriber(this)));
	}
}
