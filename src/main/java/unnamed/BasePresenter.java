package unnamed;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter that talks to the backend through the shared API holder and keeps its requests, so
 * that detaching the view cancels whatever is still running.
 */
public class BasePresenter<V extends BaseView> extends BasePresenter2<V> {

    public CompositeSubscription subscriptions = new CompositeSubscription();

    public ClipChecker getApiHelper() {
        return ClipChecker.getInstance();
    }

    public void addSubscription(Subscription subscription) {
        if (subscription != null) {
            subscriptions.add(subscription);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear() unsubscribes the running requests but keeps the set usable for a later attach.
        subscriptions.clear();
    }
}
