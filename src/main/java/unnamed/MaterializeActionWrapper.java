/*
 * Wraps each value passed to call as an onNext Notification, using Notification.createOnNext, and
 * hands it to the wrapped HNa action.
 */
package unnamed;

import rx.Notification;

public class MaterializeActionWrapper
        implements HNa {
    public final pNa outerSubscriber;
    public final HNa action;

    public MaterializeActionWrapper(pNa outerSubscriber, HNa action) {
        this.outerSubscriber = outerSubscriber;
        this.action = action;
    }

    @Override
    public void call(Object t) {
        action.call(Notification.createOnNext(t));
    }
}
