/*
 * Emits an Iterable's elements to each subscriber under request-based flow control. call takes a
 * fresh iterator per subscriber and completes at once when it is empty; otherwise it sets an
 * IterableProducer as the subscriber's producer. The producer's own AtomicLong value is its
 * outstanding request count. An unbounded request while that count is 0 runs emitAll; bounded
 * requests go through GOa.a, and emitRequested runs for the caller that gets 0 back.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 集合创建对象
 */
public final class IterableOnSubscribe<T> implements NMa.a<T> {

    public final Iterable<? extends T> items;

    public IterableOnSubscribe(Iterable<? extends T> items) {
        // A null iterable is rejected when the source is built, not when someone subscribes.
        if (items == null) {
            throw new NullPointerException("iterable must not be null");
        }
        this.items = items;
    }

    @Override
    public void call(sNa<? super T> o) {
        Iterator<? extends T> it;
        boolean b;
        try {
            // Both iterator() and the first hasNext() sit in the try, so a throwing iterable goes
            // to FNa.a with the subscriber instead of escaping call.
            it = items.iterator();

            b = it.hasNext();
        } catch (Throwable ex) {
            FNa.a(ex, o);
            return;
        }
        // An already unsubscribed subscriber gets neither a producer nor completion.
        if (!o.isUnsubscribed()) {
            if (!b) {
                o.onCompleted();
            } else {
                o.setProducer(new IterableProducer<T>(o, it));
            }
        }
    }

    /**
     * 发射数据
     */
    static final class IterableProducer<T> extends AtomicLong implements PMa {
        /**
         * serialVersionUID
         */
        public static final long serialVersionUID = -8730475647105475802L;
        public final sNa<? super T> subscriber;
        public final Iterator<? extends T> iterator;

        public IterableProducer(sNa<? super T> o, Iterator<? extends T> it) {
            this.subscriber = o;
            this.iterator = it;
        }

        /**
         * 拉取数据
         */
        @SuppressWarnings("unchecked")
        public void emitRequested(long n) {
            sNa<? super T> _subscriber = this.subscriber;
            Iterator<? extends T> _iterator = this.iterator;

            long id = 0;

            for (; ; ) {

                while (id != n) {

                    if (_subscriber.isUnsubscribed()) {
                        return;
                    }

                    T value;

                    try {
                        value = _iterator.next();
                    } catch (Throwable ex) {
                        FNa.a(ex, _subscriber);
                        return;
                    }

                    // hasNext is checked right after onNext, so completion follows the last value
                    // without waiting for another request.
                    _subscriber.onNext(value);

                    if (_subscriber.isUnsubscribed()) {
                        return;
                    }

                    boolean b;

                    try {
                        b = _iterator.hasNext();
                    } catch (Throwable ex) {
                        FNa.a(ex, _subscriber);
                        return;
                    }

                    if (!b) {
                        if (!_subscriber.isUnsubscribed()) {
                            _subscriber.onCompleted();
                        }
                        return;
                    }

                    id++;
                }

                // Once n values are sent, the count is reread. If it grew, the inner loop runs on
                // to the new total: with n 3 and a reread of 5, it stops at id 5. Only when the
                // two match is id passed to GOa.b. A result of 0 ends emission; any other result
                // becomes n, with id back at 0.
                n = get();
                if (n == id) {
                    // everything requested so far was emitted; deduct it
                    n = GOa.b(this, id);
                    if (n == 0) {
                        return;
                    }
                    id = 0;
                }
            }
        }

        @Override
        public void request(long n) {
            // A count of Long.MAX_VALUE means emitAll has started, so later requests are ignored.
            if (get() == Long.MAX_VALUE) {
                // already started with fast-path
                return;
            }
            // The compareAndSet from 0 lets emitAll start only when nothing is outstanding;
            // otherwise a Long.MAX_VALUE request falls through to the bounded branch.
            if (n == Long.MAX_VALUE && compareAndSet(0, Long.MAX_VALUE)) {
                emitAll();
            } else if (n > 0) {
                long c = GOa.a(this, n);
                // Only the caller that gets 0 back from GOa.a runs emitRequested; any other caller
                // returns at once.
                if (c == 0) {
                    emitRequested(n);
                }
            }
        }

        /**
         * 发射所有数据
         */
        @SuppressWarnings("unchecked")
        public void emitAll() {
            sNa<? super T> _subscriber = subscriber;
            Iterator<? extends T> _iterator = iterator;

            for (; ; ) {
                if (_subscriber.isUnsubscribed()) {
                    return;
                }

                T value;

                try {
                    value = _iterator.next();
                } catch (Throwable ex) {
                    FNa.a(ex, _subscriber);
                    return;
                }

                _subscriber.onNext(value);

                if (_subscriber.isUnsubscribed()) {
                    return;
                }

                boolean b;

                try {
                    b = _iterator.hasNext();
                } catch (Throwable ex) {
                    FNa.a(ex, _subscriber);
                    return;
                }

                if (!b) {
                    if (!_subscriber.isUnsubscribed()) {
                        _subscriber.onCompleted();
                    }
                    return;
                }
            }
        }
    }
}
