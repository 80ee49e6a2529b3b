/*
 * Base for observables whose upstream starts only when connectTo is called. It offers helpers that
 * connect automatically after a number of subscribers have arrived, or that share the source
 * through a reference-counting subscribe.
 */
package unnamed;

import rx.internal.operators.OnSubscribeAutoConnect;

public abstract class ConnectableBase<T> extends Observable<T> {
    public ConnectableBase(Observable.OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
    }

    public abstract void connectTo(Action1<? super Subscription> connection);

    public Observable<T> autoConnect() {
        return this.autoConnectCount(1);
    }

    public Observable<T> autoConnectWith(int numberOfSubscribers, Action1<? super Subscription> connection) {
        // A count of zero or less connects at once and returns this observable itself rather than
        // a wrapper.
        if (numberOfSubscribers <= 0) {
            this.connectTo(connection);
            return this;
        } else {
            return Observable.create(new OnSubscribeAutoConnect(this, numberOfSubscribers, connection));
        }
    }

    public Observable<T> share() {
        return Observable.create(new RefCountSubscribe(this));
    }

    public Observable<T> autoConnectCount(int numberOfSubscribers) {
        // Passes an empty action, so nothing receives the connection subscription.
        return this.autoConnectWith(numberOfSubscribers, (Action1)Actions.emptyAction());
    }

    public final Subscription connect() {
        // A one-slot array lets SingleValueAction hand back the subscription. connect returns what
        // was written there while connectTo ran, or null if nothing was written.
        Subscription[] out = new Subscription[1];
        this.connectTo(new SingleValueAction(this, out));
        return out[0];
    }
}
