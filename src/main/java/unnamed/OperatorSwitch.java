package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import rx.exceptions.CompositeException;

/**
 * Converts an Observable that emits Observables into a single Observable that
 * emits the items emitted by the most-recently-emitted of those Observables.
 *
 * @param <T>
 *            the item type
 */
public final class OperatorSwitch<T> implements Observable2.Operator<T, Observable2<? extends T>> {
    public final boolean delayError;
    
    public OperatorSwitch(boolean delayError) {
        this.delayError = delayError;
    }
    
    /**
     * There is one shared instance per delayError value. The operator keeps only that flag, so the
     * unchecked cast to any T is harmless.
     */
    @SuppressWarnings("unchecked")
    public static <T> OperatorSwitch<T> create(boolean delayError)
    {
        if (delayError) {
            return (OperatorSwitch<T>) DelayErrorHolder.INSTANCE;
        } else {
            return (OperatorSwitch<T>) NoDelayErrorHolder.INSTANCE;
        }
    }
    
    @Override
    public Subscriber<? super Observable2<? extends T>> call(Subscriber<? super T> child) {
        // The switch subscriber is added to the child so that unsubscribing downstream also
        // cancels upstream. start() then wires the child's requests to it.
        SwitchSubscriber<T> sws = new SwitchSubscriber<T>(child, delayError);
        child.add(sws);
        sws.start();
        return sws;
    }
    
    /** The holder of the instances. */
    static final class DelayErrorHolder {
        public static final OperatorSwitch<Object> INSTANCE = new OperatorSwitch<Object>(true);
    }
    
    /** The holder of the instances. */
    static final class NoDelayErrorHolder {
        public static final OperatorSwitch<Object> INSTANCE = new OperatorSwitch<Object>(false);
    }
    
    /**
     * Manages the inner subscribers (each subscribe from upstream).
     */
    static final class SwitchSubscriber<T> extends Subscriber<Observable2<? extends T>>
    {
        public final Subscriber<? super T> downstream;
        public final SerialSubscription serial;
        public final boolean delayError;
        public final AtomicLong index;

        public final SpscLinkedQueue<Object> queue;

        public boolean emitting;
        public boolean missed;
        public long requested;
        public Producer producer;
        public boolean active;

        public Throwable error;
        public static final Throwable TERMINAL_ERROR = new Throwable("Terminal error");

        public volatile boolean mainDone;

        public SwitchSubscriber(Subscriber<? super T> downstream, boolean delayError) {
            this.downstream = downstream;
            this.serial = new SerialSubscription();
            this.delayError = delayError;
            this.index = new AtomicLong();
            this.queue = new SpscLinkedQueue<Object>(RingBuffer.SIZE);
        }

        @Override
        public void onNext(Observable2<? extends T> ma) {
            // The id is bumped before the old inner is cancelled. Items that the old inner still
            // sends then fail the generation check and are dropped.
            final long id = index.incrementAndGet();

            Subscription s = serial.get();
            if (s != null) {
                s.unsubscribe();
            }
            InnerSubscriber<T> inner;
            // The old producer is cleared under the lock so requestMore cannot forward to it. The
            // new inner's producer arrives later through setInnerProducer.
            synchronized (this) {
                inner = new InnerSubscriber<T>(id, this);
                active = true;
                producer = null;
            }
            serial.set(inner);

            ma.unsafeSubscribe(inner);
        }

        @Override
        public void onError(Throwable e) {
            boolean success;
            synchronized (this) {
                success = addError(e);
            }
            // If the error was already marked terminal, it can no longer go downstream and is only
            // reported.
            if (success) {
                mainDone = true;

                drain();
            } else {
                reportError(e);
            }
        }

        @Override
        public void onCompleted() {
            mainDone = true;

            drain();
        }

        /**
         * The serial subscription is added to downstream so that unsubscribing also cancels the
         * current inner. Downstream requests go through SwitchProducer.
         */
        public void start() {
            downstream.add(serial);
            downstream.add(Subscriptions.create(new ForwardingAction(this)));
            downstream.setProducer(new SwitchProducer(this));
        }

        /**
         * Requests accumulate with a capped add so they never overflow past Long.MAX_VALUE. They
         * are forwarded to the current inner, if any.
         */
        public void requestMore(long n) {
            Producer p;
            synchronized (this) {
                p = producer;
                requested = BackpressureUtils.addCap(requested, n);
            }
            if (p != null) {
                p.request(n);
            }
            drain();
        }

        /** 
         * Reports an error that can no longer be delivered downstream.
         * @param e the exception to report
         */
        public void reportError(Throwable e)
        {
            ErrorHandler.handle(e);
        }
        
        /**
         * Called by the inner subscribers to deliver their item.
         * @param item the item value
         * @param inner the inner subscriber identity
         */
        public void emit(T item, InnerSubscriber<T> inner) {
            synchronized (this) {
                if (index.get() != InnerSubscriber.getGeneration(inner)) {
                    return;
                }
                // Each item takes two queue slots: its inner subscriber, then the wrapped value.
                // drain polls them in pairs.
                queue.offer(inner, NotificationUtil.next(item));
            }

            drain();
        }

        /**
         * Called by the inner subscribers to deliver their errors.
         * @param e the error
         * @param id the current id of the inner subscriber
         */
        public void innerError(Throwable e, long id) {
            boolean success;
            synchronized (this) {
                // An error from an inner that is no longer current is ignored apart from a drain
                // pass.
                if (index.get() == id) {
                    success = addError(e);
                    active = false;
                    producer = null;
                } else {
                    success = true;
                }
            }
            if (success) {
                drain();
            } else {
                reportError(e);
            }
        }

        /**
         * Called by the inner subscribers to deliver their completion.
         * @param id the current id of the inner subscriber
         */
        public void innerCompleted(long id) {
            synchronized (this) {
                if (index.get() != id) {
                    return;
                }

                active = false;
                producer = null;
            }

            drain();
        }

        /**
         * Called by the inner subscribers to set their individual producers.
         * @param p the new producer
         * @param id the id of the inner subscriber
         */
        public void setInnerProducer(Producer p, long id) {
            long r;
            synchronized (this) {
                if (index.get() != id) {
                    return;
                }
                // A newly attached inner is asked for the whole outstanding request count, not
                // just what arrived after it subscribed.
                r = requested;
                producer = p;
            }
            p.request(r);
        }

        /**
         * Drops the current inner producer.
         */
        public void clearProducer() {
            synchronized (this) {
                producer = null;
            }
        }

        /**
         * Adds an error to the collected errors.
         * <p>Must be called while holding this monitor.
         *
         * @param e the exception to add
         * @return false if the terminal error was already set, true otherwise
         */
        public boolean addError(Throwable e) {
            // TERMINAL_ERROR means an error was already taken for delivery, so no more can be
            // added. Errors compose: e1, then Composite(e1, e2), then the list grows to e1, e2,
            // e3.
            Throwable mainError = error;
            if (mainError == TERMINAL_ERROR) {
                return false;
            }
            if (mainError == null) {
                error = e;
            } else
            if (mainError instanceof CompositeException) {
                List<Throwable> list = new ArrayList<Throwable>(((CompositeException)mainError).getExceptions());
                list.add(e);
                error = new CompositeException(list);
            } else {
                error = new CompositeException(mainError, e);
            }
            return true;
        }

        /**
         * Checks whether the downstream has to be terminated and terminates it.
         * @param done if true, the main has terminated
         * @param active if true, there is a current active inner subscriber
         * @param e the last error value read
         * @param queue the queue of pending items
         * @param child the downstream subscriber
         * @param empty if true, the queue was empty
         * @return true if the downstream was terminated
         */
        public boolean checkTerminated(
                boolean done, boolean active, Throwable e,
                SpscLinkedQueue<Object> queue, Subscriber<? super T> child,
                boolean empty) {
            // With delayError, termination waits until the main is done, no inner is active and
            // the queue is empty. Without it, any error ends at once and queued items are dropped.
            if (delayError) {
                if (done && !active && empty) {
                    if (e != null) {
                        child.onError(e);
                    } else {
                        child.onCompleted();
                    }
                    return true;
                }
            } else {
                if (e != null) {
                    queue.clear();
                    child.onError(e);
                    return true;
                } else
                if (done && !active && empty) {
                    child.onCompleted();
                    return true;
                }
            }
            return false;
        }

        /**
         * Emits the queued items downstream; only one thread drains at a time,
         * others just mark that another round is needed.
         */
        @SuppressWarnings("unchecked")
        public void drain() {
            boolean localActive;
            long localRequested;
            Throwable localError;
            synchronized (this) {
                if (emitting) {
                    missed = true;
                    return;
                }
                
                emitting = true;
                
                localActive = this.active;
                localRequested = requested;
                localError = error;
                
                // Once read in non-delay mode, the error is replaced by TERMINAL_ERROR. Later
                // errors then go to reportError instead of a second onError.
                if (localError != null && localError != TERMINAL_ERROR && !delayError) {
                    error = TERMINAL_ERROR;
                }
            }

            final SpscLinkedQueue<Object> q = queue;
            final AtomicLong localIndex = index;
            final Subscriber<? super T> child = downstream;
            boolean localMainDone = mainDone;

            for (;;) {
                long e = 0L;

                // e counts items actually delivered in this round, capped by the request snapshot.
                while (e != localRequested) {
                    if (child.isUnsubscribed()) {
                        return;
                    }
                    
                    boolean empty = q.isEmpty();
                    
                    if (checkTerminated(localMainDone, localActive, localError, q, child, empty)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }
                    
                    InnerSubscriber<T> is = (InnerSubscriber<T>) q.poll();
                    // Items from an inner that has since been replaced are discarded and do not
                    // count against the request.
                    Object localValue = NotificationUtil.getValue(q.poll());
                    
                    if (localIndex.get() == InnerSubscriber.getGeneration(is)) {
                        child.onNext((T) localValue);
                        e++;
                    }
                }

                if (e == localRequested) {
                    if (child.isUnsubscribed()) {
                        return;
                    }
                    
                    // Termination is also checked when no request remains, since onError and
                    // onCompleted need no request.
                    if (checkTerminated(mainDone, localActive, localError, q, child, q.isEmpty())) {
                        return;
                    }
                }

                synchronized (this) {
                    localRequested = requested;
                    // Long.MAX_VALUE means unbounded and is never decremented.
                    if (localRequested != Long.MAX_VALUE) {
                        localRequested -= e;
                        requested = localRequested;
                    }
                    
                    // If another caller set missed during this round, loop again with fresh state
                    // instead of releasing the emitter role.
                    if (!missed) {
                        emitting = false;
                        return;
                    }
                    missed = false;
                    
                    localMainDone = mainDone;
                    localActive = this.active;
                    localError = error;
                    
                    if (localError != null && localError != TERMINAL_ERROR && !delayError) {
                        error = TERMINAL_ERROR;
                    }
                }
            }
        }

    }

    static final class InnerSubscriber<T> extends Subscriber<T> {
        /**
         * This is the value of index when this inner subscribed. The parent ignores its signals
         * once index has moved past it.
         */
        public final long generation;
        public final SwitchSubscriber<T> parent;

        public InnerSubscriber(long generation, SwitchSubscriber<T> parent) {
            this.generation = generation;
            this.parent = parent;
        }

        public static long getGeneration(InnerSubscriber<?> c1) {
            return c1.generation;
        }

        @Override
        public void onNext(T t) {
            parent.emit(t, this);
        }

        @Override
        public void onError(Throwable e) {
            parent.innerError(e, generation);
        }

        @Override
        public void onCompleted() {
            parent.innerCompleted(generation);
        }

        @Override
        public void setProducer(Producer p) {
            parent.setInnerProducer(p, generation);
        }
    }

}
