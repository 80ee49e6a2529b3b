/*
 * Hot multicast subject. Each subscriber gets a PublishProducer that joins a copy-on-write array
 * held in PublishState, and onNext sends each value to the producers in the array at that moment.
 * Each producer keeps its requested total in its AtomicLong and fails its subscriber with
 * MissingBackpressureException when a value arrives with no requests left. onCompleted and onError
 * swap the array for the TERMINATED marker, so later subscribers receive the terminal event at
 * once. Long.MIN_VALUE in a producer marks it as unsubscribed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import rx.exceptions.MissingBackpressureException;

public final class PublishSubject<T> extends GYa<T, T> {
    public final PublishState<T> state;
    
    public static <T> PublishSubject<T> create() {
        final PublishState<T> state = new PublishState<T>();
        return new PublishSubject<T>(state);
    }
    
    public PublishSubject(PublishState<T> state) {
        super(state);
        this.state = state;
    }
    
    @Override
    public boolean Y() {
        // Returns whether any producer is attached; after termination the TERMINATED array is
        // empty, so this gives false.
        return state.get().length != 0;
    }

    public Throwable getThrowable() {
        // Compared by identity, since TERMINATED and EMPTY_SUBSCRIBERS are both empty but are
        // distinct arrays.
        if (state.get() == PublishState.TERMINATED) {
            return state.error;
        }
        return null;
    }

    public boolean hasCompleted() {
        return state.get() == PublishState.TERMINATED && state.error == null;
    }

    public boolean hasError() {
        return state.get() == PublishState.TERMINATED && state.error != null;
    }

    @Override
    public void onCompleted() {
        state.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        state.onError(e);
    }

    @Override
    public void onNext(T t) {
        state.onNext(t);
    }
    
    static final class PublishProducer<T> 
    extends AtomicLong 
    implements PMa, tNa, OMa<T> {
        public static final long serialVersionUID = 6451806817170721536L;

        public final PublishState<T> parent;

        public final sNa<? super T> actual;

        /**
         * The number of values delivered, compared in onNext with the requested total held in the
         * AtomicLong.
         */
        public long produced;
        
        public PublishProducer(PublishState<T> parent, sNa<? super T> actual) {
            super();
            this.parent = parent;
            this.actual = actual;
        }
        
        @Override
        public boolean isUnsubscribed() {
            return get() == Long.MIN_VALUE;
        }

        @Override
        public void onCompleted() {
            if (get() != Long.MIN_VALUE) {
                actual.onCompleted();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (get() != Long.MIN_VALUE) {
                actual.onError(e);
            }
        }

        @Override
        public void onNext(T t) {
            // For example, with 3 requested and 3 delivered, r equals p, so a fourth value
            // unsubscribes the producer and signals an error instead of being delivered.
            long r = get();
            if (r != Long.MIN_VALUE) {
                long p = produced;
                if (r != p) {
                    produced = p + 1;
                    actual.onNext(t);
                } else {
                    // Unsubscribing first takes this producer out of the parent array, so it
                    // receives no further values.
                    unsubscribe();
                    actual.onError(new MissingBackpressureException("PublishSubject: could not emit value due to lack of requests"));
                }
            }
        }
        
        @Override
        public void request(long n) {
            // Runs only when GOa.a(n) accepts n. The CAS loop retries when another thread changed
            // the value and stops once the producer is unsubscribed, so Long.MIN_VALUE is never
            // overwritten.
            if (GOa.a(n)) {
                long r;
                do {
                    r = get();
                    if (r == Long.MIN_VALUE) {
                        return;
                    }
                } while (!compareAndSet(r, GOa.a(r, n)));
            }
        }

        @Override
        public void unsubscribe() {
            // getAndSet ensures that only the first call removes the producer from the parent.
            if (getAndSet(Long.MIN_VALUE) != Long.MIN_VALUE) {
                parent.remove(this);
            }
        }
    }
    
    static final class PublishState<T> 
    extends AtomicReference<PublishProducer<T>[]> 
    implements NMa.a<T>, OMa<T> {
        public static final long serialVersionUID = -7568940796666027140L;

        /**
         * Two distinct empty arrays: identity separates "no subscribers yet" from "terminated".
         */
        public static final PublishProducer[] EMPTY_SUBSCRIBERS = new PublishProducer[0];
        
        public static final PublishProducer[] TERMINATED = new PublishProducer[0];
        
        /**
         * Set in onError before the array is swapped to TERMINATED, so a reader that sees
         * TERMINATED also sees this error.
         */
        public Throwable error;
        
        public PublishState() {
            lazySet(EMPTY_SUBSCRIBERS);
        }

        @Override
        public void call(sNa<? super T> child) {
            // The producer is attached to the child and set as its producer before it joins the
            // array, so requests and unsubscription work from the first value.
            PublishProducer<T> producer = new PublishProducer<T>(this, child);
            child.add(producer);
            child.setProducer(producer);
            if (add(producer)) {
                // If the child unsubscribed before add, the producer's own remove ran while it was
                // not yet in the array, so it is removed again here.
                if (producer.isUnsubscribed()) {
                    remove(producer);
                }
            } else {
                // add fails only after termination; the child then gets the stored error or
                // completion directly.
                Throwable e = error;
                if (e != null) {
                    child.onError(e);
                } else {
                    child.onCompleted();
                }
            }
        }
        
        public boolean add(PublishProducer<T> producer) {
            for (;;) {
                PublishProducer[] a = get();
                if (a == TERMINATED) {
                    return false;
                }
                int len = a.length;
                // A new array one longer is published with compareAndSet, and the loop retries if
                // another thread changed the array first.
                PublishProducer[] b = new PublishProducer[len + 1];
                System.arraycopy(a, 0, b, 0, len);
                b[len] = producer;
                if (compareAndSet(a, b)) {
                    return true;
                }
            }
        }
        
        public void remove(PublishProducer<T> producer) {
            for (;;) {
                PublishProducer[] a = get();
                // There is nothing to remove once the state is terminated or has no subscribers.
                if (a == TERMINATED || a == EMPTY_SUBSCRIBERS) {
                    return;
                }
                int len = a.length;
                int j = -1;
                for (int i = 0; i < len; i++) {
                    if (a[i] == producer) {
                        j = i;
                        break;
                    }
                }
                if (j < 0) {
                    return;
                }
                PublishProducer[] b;
                if (len == 1) {
                    // Removing the last producer restores the shared EMPTY_SUBSCRIBERS marker, so
                    // the early return above applies next time.
                    b = EMPTY_SUBSCRIBERS;
                } else {
                    b = new PublishProducer[len - 1];
                    // For example, removing j = 1 of 3 copies a[0] and then a[2] into b[0] and
                    // b[1].
                    System.arraycopy(a, 0, b, 0, j);
                    System.arraycopy(a, j + 1, b, j, len - j - 1);
                }
                if (compareAndSet(a, b)) {
                    return;
                }
            }
        }

        @Override
        public void onCompleted() {
            // getAndSet makes termination take effect once; any later call iterates the empty
            // TERMINATED array.
            for (PublishProducer producer : getAndSet(TERMINATED)) {
                producer.onCompleted();
            }
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            List<Throwable> list = null;
            // Exceptions thrown by subscribers are collected so that every producer is still told,
            // and the list is then passed to FNa.a, null when nothing was thrown.
            for (PublishProducer producer : getAndSet(TERMINATED)) {
                try {
                    producer.onError(e);
                } catch (Throwable ex) {
                    if (list == null) {
                        list = new ArrayList<Throwable>(1);
                    }
                    list.add(ex);
                }
            }
            FNa.a(list);
        }

        @Override
        public void onNext(T t) {
            // Iterates a snapshot, so producers added during the loop miss this value.
            for (PublishProducer producer : get()) {
                producer.onNext(t);
            }
        }
    }
}
