/*
 * Connectable source that shares one subscription to the source through a subject made by
 * subjectFactory. The lock, producerRef and pendingSubscribers are also handed to the QRa given to
 * the super class, so that code works on the same state. The first h call makes the subject, keeps
 * its FXa.a wrapper as connectedSubscriber, and passes each pending subscriber, wrapped in an SRa,
 * to subject.b. It then clears the list, publishes the subject and reports the connection before
 * subscribing the source.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 数据发射
 */
public final class MulticastConnectable<T, R> extends gXa<R> {
    /** The source sequence. */
    public final NMa<? extends T> source;
    /** Guarded by lock. */
    public sNa<T> connectedSubscriber;
    /** Guarded by lock. */
    public final List<sNa<? super R>> pendingSubscribers;
    /** Guarded by lock. */
    public tNa connection;

    public final Object lock;

    public final AtomicReference<GYa<? super T, ? extends R>> producerRef;

    public final eOa<? extends GYa<? super T, ? extends R>> subjectFactory;

    public MulticastConnectable(NMa<? extends T> source, eOa<? extends GYa<? super T, ? extends R>> subjectFactory) {
        this(new Object(), new AtomicReference<>(), new ArrayList<>(), source, subjectFactory);
    }

    public MulticastConnectable(final Object lock, final AtomicReference<GYa<? super T, ? extends R>> producerRef,
                                final List<sNa<? super R>> pendingSubscribers,
                                NMa<? extends T> source, final eOa<? extends GYa<? super T, ? extends R>> subjectFactory) {
        super(new QRa(lock, producerRef, pendingSubscribers));
        this.lock = lock;
        this.producerRef = producerRef;
        this.pendingSubscribers = pendingSubscribers;
        this.source = source;
        this.subjectFactory = subjectFactory;
    }

    @Override
    public void h(HNa<? super tNa> connection) {
        final GYa<T, R> subject;
        synchronized (lock) {
            // A non-null connectedSubscriber means a connection already exists, so the caller only
            // receives it.
            if (connectedSubscriber != null) {
                connection.call(this.connection);
                return;
            }
            subject = (GYa<T, R>) subjectFactory.call();
            connectedSubscriber = FXa.a(subject);

            AtomicReference<tNa> connectionRef = new AtomicReference<>();

            // connectionRef exists before the RRa is built, so the RRa can reach the connection
            // that wraps it.
            connectionRef.set(VYa.a(new RRa(this, connectionRef)));


            this.connection = connectionRef.get();
            for (sNa<? super R> s : pendingSubscribers) {
                subject.b(new SRa(this, s, s));
            }
            pendingSubscribers.clear();
            producerRef.set(subject);
        }
        // The callback runs outside the lock, so its code never runs while lock is held.
        connection.call(this.connection);
        final sNa<T> subscriber;
        // connectedSubscriber is reread under the lock after the callback, and the source is
        // subscribed only if it is still non-null.
        synchronized (lock) {
            subscriber = connectedSubscriber;
        }
        if (subscriber != null) {
            source.a(subscriber);
        }
    }
}
