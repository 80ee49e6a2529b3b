/*
 * A Subscription holding an optional action that runs at most once, on the first unsubscribe.
 * Afterwards the slot holds the EMPTY sentinel, which is how isUnsubscribed answers.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscriptionHolder implements Subscription {

    public static final Action0 EMPTY = new EmptyAction();

    public static SubscriptionHolder empty() {
        return new SubscriptionHolder();
    }

    public static SubscriptionHolder create(Action0 action) {
        return new SubscriptionHolder(action);
    }

    public final AtomicReference<Action0> subscriptionAction;

    public SubscriptionHolder() {
        subscriptionAction = new AtomicReference<>();
    }

    public SubscriptionHolder(Action0 action) {
        subscriptionAction = new AtomicReference<>(action);
    }


    @Override
    public boolean isUnsubscribed() {
        return subscriptionAction.get() == EMPTY;
    }

    @Override
    public void unsubscribe() {
        Action0 action = subscriptionAction.get();
        // This skips the atomic swap when the holder is already unsubscribed.
        if (action != EMPTY) {
            // getAndSet makes the swap atomic, so with concurrent calls only the thread that takes
            // the original action runs it. A null action only marks the holder unsubscribed.
            action = subscriptionAction.getAndSet(EMPTY);
            if (action != null && action != EMPTY) {
                action.call();
            }
        }
    }
}
