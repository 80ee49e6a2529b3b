/*
 * Operator on notification streams that wraps each child subscriber in a RetrySubscriber, passing
 * the child twice along with this operator.
 */
package unnamed;

import rx.Notification;

public class NotificationRetryOperator implements Observable.Operator<Notification<?>, Notification<?>> {
    public final RetryWhenOperator scheduler;

    public NotificationRetryOperator(RetryWhenOperator scheduler) {
        this.scheduler = scheduler;
    }

    public Subscriber<? super Notification<?>> call(Subscriber<? super Notification<?>> child) {
        return new RetrySubscriber(this, child, child);
    }
}
