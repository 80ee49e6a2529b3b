package unnamed;

import rx.Subscription;

public class RequestPresenter extends BasePresenter<OrderListResultCallback> {

    public Subscription primarySubscription;
    public Subscription secondarySubscription;

    // Static accessors for the attached view.
    public static BaseView viewOf(RequestPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView viewFor(RequestPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView currentViewOf(RequestPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView attachedViewOf(RequestPresenter presenter) {
        return presenter.getView();
    }

    /**
     * Cancels any pending primary request before starting a new one, so only the latest call
     * reaches SubsidyOrderListCallback.
     */
    public void getMainOrderList(int offset, int status, int platform, String keyword) {
        if (primarySubscription != null) {
            primarySubscription.unsubscribe();
        }

        primarySubscription = getApiHelper().request(new PrimaryCallFactory(this, offset, status, platform, keyword), new SubsidyOrderListCallback(this));
        addSubscription(primarySubscription);
    }

    /**
     * Same cancel-then-register pattern as getMainOrderList, but with its own field, so primary and
     * secondary loads do not cancel each other.
     */
    public void getShareOrderList(int offset, int status, int platform, String keyword) {
        if (secondarySubscription != null) {
            secondarySubscription.unsubscribe();
        }

        secondarySubscription = getApiHelper().request(new SecondaryCallFactory(this, offset, status, platform, keyword), new SecondaryCallback(this));
        addSubscription(secondarySubscription);
    }
}
