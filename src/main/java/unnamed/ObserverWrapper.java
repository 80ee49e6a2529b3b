/*
 * Observer that adds each subscription it receives to the holder's shared subscriptions. On
 * completion or on error it first unsubscribes all of them and then passes the terminal event to
 * the holder's actual observer.
 */
package unnamed;

public class ObserverWrapper implements Observer {
    public final ObserverHolder holder;

    public ObserverWrapper(ObserverHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        holder.subscriptions.add(subscription);
    }

    @Override
    public void onCompleted() {
        holder.subscriptions.unsubscribe();
        holder.actual.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        holder.subscriptions.unsubscribe();
        holder.actual.onError(e);
    }

}
