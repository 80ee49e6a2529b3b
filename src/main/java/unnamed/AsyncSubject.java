/*
 * A subject that keeps only the latest onNext value and hands it to observers when the stream
 * completes, or passes on an error instead. Values are not sent as they arrive. One AsyncState
 * object serves as both the subscribe handler and the shared state. Its terminate call returns the
 * observers to notify and records the terminal notification that the getters read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import rx.internal.producers.SingleProducer;

public final class AsyncSubject<T> extends Subject<T, T> {

    public volatile Object value;

    public final AsyncState<T> state;

    public static <T> AsyncSubject<T> create() {
        AsyncState<T> state = new AsyncState<T>();
        state.onTerminated = new TerminatedAction(state);
        return new AsyncSubject<T>(state, state);
    }

    public AsyncSubject(Observable2.OnSubscribe<T> onSubscribe, AsyncState<T> state) {
        super(onSubscribe);
        this.state = state;
    }

    @Override
    public boolean hasObservers() {
        return state.getObservers().length > 0;
    }

    public Throwable getError() {
        Object o = state.getNotification();
        if (NotificationUtil.isError(o)) {
            return NotificationUtil.getError(o);
        }
        return null;
    }

    public T getValue() {
        Object v = value;
        Object n = state.getNotification();
        // A value is reported only when one was received and the stream did not end in error.
        if (!NotificationUtil.isError(n) && NotificationUtil.isNext(v)) {
            return NotificationUtil.getValue(v);
        }
        return null;
    }

    public boolean hasValue() {
        Object o = state.getNotification();
        // True for any terminal state that is not an error, including completion with no value;
        // hasCompletedWithValue also requires an actual value.
        return o != null && !NotificationUtil.isError(o);
    }

    public boolean hasThrowable() {
        Object o = state.getNotification();
        return NotificationUtil.isError(o);
    }

    public boolean hasCompletedWithValue() {
        Object v = value;
        Object n = state.getNotification();
        return !NotificationUtil.isError(n) && NotificationUtil.isNext(v);
    }

    @Override
    public void onCompleted() {
        if (state.active) {
            Object last = value;
            // With no value received, observers get a plain completion instead of a value.
            if (last == null) {
                last = NotificationUtil.completed();
            }
            Object n = last;
            for (AsyncState.StateObserver bo : state.terminate(last)) {
                if (n == NotificationUtil.completed()) {
                    bo.onCompleted();
                } else {
                    Subscriber child = bo.subscriber;
                    // Each observer gets its own SingleProducer, so the stored value is emitted
                    // and completed only once that subscriber requests it.
                    child.setProducer(new SingleProducer<T>(child, NotificationUtil.getValue(n)));
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (state.active) {
            List<Throwable> errors = null;
            Object n = NotificationUtil.error(e);
            for (AsyncState.StateObserver<T> bo : state.terminate(n)) {
                try {
                    bo.onError(e);
                } catch (Throwable ex) {
                    if (errors == null) {
                        errors = new ArrayList();
                    }
                    errors.add(ex);
                }
            }
            // All observers are notified first; any exceptions they threw are collected and
            // rethrown together here.
            Exceptions.throwIfAny(errors);
        }
    }

    @Override
    public void onNext(T t) {
        // Each call overwrites the previous value, so only the last one before onCompleted is
        // delivered.
        value = NotificationUtil.next(t);
    }
}
