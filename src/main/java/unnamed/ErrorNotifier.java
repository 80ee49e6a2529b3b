package unnamed;

import rx.Notification;

/**
 * Passes the error to the observer as an error notification.
 */
public class ErrorNotifier implements Action1<Throwable> {

    public final Single subscriber;
    public final Action1 observer;

    public ErrorNotifier(Single subscriber, Action1 observer) {
        this.subscriber = subscriber;
        this.observer = observer;
    }

    @Override
    public void call(Throwable error) {
        // The error is wrapped as a value, not rethrown, so the observer must check the
        // notification kind.
        observer.call(Notification.createOnError(error));
    }

}
