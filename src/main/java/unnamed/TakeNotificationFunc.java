/*
 * Maps retry notifications to a running attempt count while under the RetryCountFunc limit; past
 * it, or when the limit is 0, notifications pass through unchanged.
 */
package unnamed;

import rx.Notification;

public class TakeNotificationFunc implements Func<Notification<?>, Notification<?>> {

    public int count;

    public final RetryWhenOperator.RetryCountFunc limitHolder;

    public TakeNotificationFunc(RetryWhenOperator.RetryCountFunc limitHolder) {
        this.limitHolder = limitHolder;
    }

    @Override
    public Notification<?> call(Notification<?> notification) {
        long limit = limitHolder.count;
        if (limit == 0) {
            return notification;
        }
        count++;
        return (count <= limit) ? Notification.createOnNext(count) : notification;
    }
}
