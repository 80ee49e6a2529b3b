/*
 * Runs the stored action synchronously each time the operator is applied to a subscriber, and only
 * then returns the wrapped subscriber.
 */
package unnamed;

public class ActionOnSubscribeOperator<T> implements Observable2.Operator<T, T> {
    public final Action0 action;

    public ActionOnSubscribeOperator(Action0 action0) {
        this.action = action0;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> subscriber) {
        this.action.call();
        return Subscribers.wrap(subscriber);
    }
}
