/*
 * On subscription, gives the observer a new serial subscription and then subscribes the source
 * with a CompletableResumeOnError. That subscriber is built from this action, so it can reach the
 * onSubscribe function, together with the observer and the same serial subscription.
 */
package unnamed;

/**
 * Subscribes the source with a subscriber that shares this action's serial subscription.
 */
public class SubscribeAction implements Observable.OnSubscribe {


    public final Observable observable;

    public final Func onSubscribe;

    public SubscribeAction( Observable observable,
                            Func onSubscribe){
        this.observable=observable;
        this.onSubscribe=onSubscribe;
        return;
    }

    @Override
    public void call(Observer subscriber){
        SerialSubscription serial=new SerialSubscription();
        // The serial subscription reaches the observer before the source is subscribed.
        subscriber.onSubscribe(serial);
        CompletableResumeOnError resume=new CompletableResumeOnError(this,subscriber,serial);
        observable.subscribe(resume);
    }


}
