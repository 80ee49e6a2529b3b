/*
 * Builds retry and repeat operators. For each subscriber, call turns the source's terminal events
 * into a notification stream, hands that stream to the handler, and lets the handler's output
 * drive resubscription to the source. The per-subscriber state is shared by SubscribeToSource,
 * RestartsAction and RedoProducer: a subscribed flag, a downstream request count, a worker, a
 * serial subscription for the current source subscription, a subject of terminals and a producer
 * arbiter. The static factories differ only in the handler, the scheduler and the two stop flags
 * they pass.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import rx.Notification;

/**
 * Resubscribes to the source as driven by the observable that the notification handler
 * builds from the source's terminal notifications.
 */
public final class RetryWhenOperator<T> implements Observable2.OnSubscribe<T> {

    public final Observable2<T> source;
    public final Func<? super Observable2<? extends Notification<?>>, ? extends Observable2<?>> notificationHandler;
    /**
     * The helper classes read these two flags through this instance; the factories below choose
     * which pair is used.
     */
    public final boolean stopOnComplete;
    public final boolean stopOnError;
    public final Scheduler scheduler;



    public RetryWhenOperator(final Observable2<T> source,
                             final Func<? super Observable2<? extends Notification<?>>, ? extends Observable2<?>> notificationHandler, boolean stopOnComplete, boolean stopOnError, Scheduler scheduler) {
        this.source = source;
        this.notificationHandler = notificationHandler;
        this.stopOnComplete = stopOnComplete;
        this.stopOnError = stopOnError;
        this.scheduler = scheduler;
    }

    /**
     * Uses the default IO scheduler and the identity handler, and goes through the scheduler
     * overload, so the flags are false and true.
     */
    public static <T> Observable2<T> retry(Observable2<T> source) {
        return retry(source, IoScheduler.defaultScheduler());
    }

    /**
     * Identity handler on the default scheduler, going through the two-argument retryWhen, so the
     * flags are true and false.
     */
    public static <T> Observable2<T> retryIdentity(Observable2<T> source) {
        return retryWhen(source, IDENTITY);
    }

    public static <T> Observable2<T> retryWhenStopOnComplete(Observable2<T> source,
            Func<? super Observable2<? extends Notification<?>>, ? extends Observable2<?>> notificationHandler,
            Scheduler scheduler) {

        return Observable2.create(new RetryWhenOperator<T>(source, notificationHandler, true, false, scheduler));
    }

    public static <T> Observable2<T> retry(Observable2<T> source, Scheduler scheduler) {
        return retryWhen(source, IDENTITY, scheduler);
    }

    /**
     * Zero gives an empty stream without subscribing to the source; a negative count throws.
     * Otherwise the handler is built with count minus one, so a count of 3 gives
     * RetryCountFunc(2).
     */
    public static <T> Observable2<T> repeatTimes(Observable2<T> source, long count) {
        return repeatTimes(source, count, IoScheduler.defaultScheduler());
    }

    public static <T> Observable2<T> repeatTimes(Observable2<T> source, long count, Scheduler scheduler) {
        if (count == 0) {
            return Observable2.empty();
        }
        if (count < 0) {
            throw new IllegalArgumentException("count >= 0 expected");
        }
        return retryWhen(source, new RetryCountFunc(count - 1), scheduler);
    }

    /**
     * A negative count throws, and zero returns the source itself without wrapping it. Otherwise
     * the count is passed through unchanged, unlike repeatTimes, which subtracts one.
     */
    public static <T> Observable2<T> retryTimes(Observable2<T> source, long count) {
        if (count < 0) {
            throw new IllegalArgumentException("count >= 0 expected");
        }
        if (count == 0) {
            return source;
        }
        return retryWhen(source, new RetryCountFunc(count));
    }

    /**
     * Default IO scheduler, with the flags true and false.
     */
    public static <T> Observable2<T> retryWhen(Observable2<T> source,
            final Func<? super Observable2<? extends Notification<?>>, ? extends Observable2<?>> notificationHandler) {
        return Observable2.create(new RetryWhenOperator<T>(source, notificationHandler, true, false, IoScheduler.defaultScheduler()));
    }

    /**
     * Caller's scheduler, with the flags false and true.
     */
    public static <T> Observable2<T> retryWhen(Observable2<T> source,
            final Func<? super Observable2<? extends Notification<?>>, ? extends Observable2<?>> notificationHandler,
            Scheduler scheduler) {

        return Observable2.create(new RetryWhenOperator<T>(source, notificationHandler, false, true, scheduler));
    }

    /**
     * Default IO scheduler, with the flags false and true.
     */
    public static <T> Observable2<T> repeatWhen(Observable2<T> source,
            final Func<? super Observable2<? extends Notification<?>>, ? extends Observable2<?>> notificationHandler) {
        return Observable2.create(new RetryWhenOperator<T>(source, notificationHandler, false, true, IoScheduler.defaultScheduler()));
    }

    /**
     * Caller's scheduler, with both flags false.
     */
    public static <T> Observable2<T> repeatWhen(Observable2<T> source,
            final Func<? super Observable2<? extends Notification<?>>, ? extends Observable2<?>> notificationHandler,
            Scheduler scheduler) {

        return Observable2.create(new RetryWhenOperator<T>(source, notificationHandler, false, false, scheduler));
    }


    @Override
    public void call(final Subscriber<? super T> child) {
        // Starts true; it is shared between the restart action and the producer.
        final AtomicBoolean subscribed = new AtomicBoolean(true);
        final AtomicLong requestedDownstream = new AtomicLong();

        final Scheduler.Worker worker = scheduler.createWorker();
        // Adding the worker to the child means work scheduled for restarts is tied to the child's
        // subscription.
        child.add(worker);

        // Holds the current source subscription and is attached to the child, so unsubscribing the
        // child reaches it.
        final SerialSubscription sourceSubscriptions = new SerialSubscription();
        child.add(sourceSubscriptions);

        // A behaviour subject replays its latest value to later subscribers, so a terminal pushed
        // before the handler's stream subscribes is still delivered; toSerialized orders
        // concurrent pushes.
        final SerializedSubject terminals = BehaviorSubject.create().toSerialized();
        terminals.subscribe(SafeSubscriber.empty());

        // Shared by the source subscriber and the producer; it is how downstream requests reach
        // whichever source subscription is current.
        final ProducerArbiter arbiter = new ProducerArbiter();

        final SubscribeToSource subscribeToSource = new SubscribeToSource(
                this, child, terminals, arbiter,
                requestedDownstream, sourceSubscriptions);

        // The handler receives the terminals after NotificationRetryOperator has been applied, and
        // its returned stream is what the restart action reacts to.
        Observable2<?> notifications = notificationHandler.call(terminals
                .lift(new NotificationRetryOperator(this)));

        // The restart logic runs on the worker, not on the thread that subscribed.
        worker.schedule(new RestartsAction(this, notifications, child, requestedDownstream, worker, subscribeToSource, subscribed));

        // The producer is installed on the child and works with the same request count, arbiter,
        // flag and worker as the restart action.
        child.setProducer(new RedoProducer(this, requestedDownstream, arbiter, subscribed, worker, subscribeToSource));
    }

    /**
     * Function object used for the predicate-based overload of retryWhen.
     *
     */
    public static final class RetryNotificationFunc implements Func<Observable2<? extends Notification<?>>, Observable2<? extends Notification<?>>> {

        /**
         * Takes a count and a throwable and returns a Boolean.
         */
        public final TriFunction<Integer, Throwable, Boolean> predicate;

        public RetryNotificationFunc(TriFunction<Integer, Throwable, Boolean> predicate) {
            this.predicate = predicate;
        }

        @Override
        public Observable2<? extends Notification<?>> call(Observable2<? extends Notification<?>> notification) {
            // The scan starts from an onNext notification carrying 0 and folds each incoming
            // notification through RetryScanFunc, which reaches the predicate through this
            // instance.
            return notification.scan(Notification.createOnNext(0), new RetryScanFunc(this));
        }
    }

    /**
     * Function object used for the count-based notificationHandler of retryWhen.
     *
     */
    public static final class RetryCountFunc implements Func<Observable2<? extends Notification<?>>, Observable2<?>> {

        public final long count;

        public RetryCountFunc(long count) {
            this.count = count;
        }

        @Override
        public Observable2<?> call(Observable2<? extends Notification<?>> notification) {
            // Each notification is mapped through TakeNotificationFunc, which reads count from
            // this instance. The result is then dematerialized back into ordinary signals, so an
            // error or completion notification ends the handler's stream.
            return notification.map(new TakeNotificationFunc(this)).dematerialize();
        }
    }


    /**
     * Handler used by retry(source, scheduler) and by retryIdentity.
     */
    public static final Func<Observable2<? extends Notification<?>>, Observable2<?>> IDENTITY = new RepeatWhenFunc();
}
