/*
 * Subscribes a Completable together with a worker from the given scheduler. The worker is placed
 * in the subscription passed to the observer before the source is subscribed through a
 * WorkerAction.
 */
package unnamed;

public class SubscriptionBinder implements Completable.OnSubscribe {
    public final Completable source;
    public final Scheduler scheduler;

    public SubscriptionBinder(Completable source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    public void call(Observer actual) {
        ProducerSubscription subscription = new ProducerSubscription();
        Scheduler.Worker worker = scheduler.createWorker();
        subscription.set(worker);
        actual.onSubscribe(subscription);
        source.subscribe(new WorkerAction(this, worker, actual, subscription));
    }
}
