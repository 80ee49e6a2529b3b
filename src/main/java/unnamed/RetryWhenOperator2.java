/*
 * Operator that takes a stream of Observable2 sources and feeds each one to the child subscriber.
 * Every source is resubscribed on an IO worker. call wires up the worker, a SerialSubscription and
 * a ProducerArbiter with the child before it returns the inner subscriber.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class RetryWhenOperator2<T> implements Observable2.Operator<T, Observable2<T>> {
    public final Func3<Integer, Throwable, Boolean> retryHandler;

    static final class RetryWhenSubscriber<T> extends Subscriber<Observable2<T>> {
        /**
         * Starts at zero for each subscriber.
         */
        public final AtomicInteger attemptCounter = new AtomicInteger();
        public final Subscriber<? super T> child;
        public final Func3<Integer, Throwable, Boolean> retryHandler;
        public final ProducerArbiter producer;
        public final SerialSubscription notificationQueue;
        public final Scheduler.Worker worker;

        public RetryWhenSubscriber(Subscriber<? super T> subscriber, Func3<Integer, Throwable, Boolean> retryHandler, Scheduler.Worker worker, SerialSubscription notificationQueue, ProducerArbiter producer) {
            this.child = subscriber;
            this.retryHandler = retryHandler;
            this.worker = worker;
            this.notificationQueue = notificationQueue;
            this.producer = producer;
        }

        @Override
        public void onNext(Observable2<T> observable) {
            // Each incoming observable is handed to a RetryWhenResubscribe task on the worker, so
            // the subscription happens off the caller's thread.
            this.worker.schedule(new RetryWhenResubscribe(this, observable));
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // An error from the outer stream ends the child immediately.
            this.child.onError(e);
        }
    }

    public RetryWhenOperator2(Func3<Integer, Throwable, Boolean> retryHandler) {
        this.retryHandler = retryHandler;
    }

    @Override
    public Subscriber<? super Observable2<T>> call(Subscriber<? super T> child) {
        Scheduler.Worker worker = IoScheduler.getInstance().createWorker();
        // Adding the worker to the child means unsubscribing the child also cancels pending
        // scheduled work.
        child.add(worker);
        SerialSubscription notificationQueue = new SerialSubscription();
        child.add(notificationQueue);
        ProducerArbiter producer = new ProducerArbiter();
        // The arbiter is set as the child's producer, so the child's requests go to the arbiter.
        child.setProducer(producer);
        return new RetryWhenSubscriber<>(child, this.retryHandler, worker, notificationQueue, producer);
    }
}
