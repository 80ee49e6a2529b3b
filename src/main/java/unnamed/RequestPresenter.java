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
     * reaches PrimaryCallback.
     */
    public void loadPrimary(int requestType, int pageIndex, int pageSize, String api) {
        if (primarySubscription != null) {
            primarySubscription.unsubscribe();
        }

        primarySubscription = getApiHelper().request(new PrimaryCallFactory(this, requestType, pageIndex, pageSize, api), new PrimaryCallback(this));
        addSubscription(primarySubscription);
    }

    /**
     * Same cancel-then-register pattern as loadPrimary, but with its own field, so primary and
     * secondary loads do not cancel each other.
     */
    public void loadSecondary(int requestType, int pageIndex, int pageSize, String role) {
        if (secondarySubscription != null) {
            secondarySubscription.unsubscribe();
        }

        secondarySubscription = getApiHelper().request(new SecondaryCallFactory(this, requestType, pageIndex, pageSize, role), new SecondaryCallback(this));
        addSubscription(secondarySubscription);
    }
}
