/*
 * Builds a Completable around a resource. The supplier creates the resource, the mapper turns it
 * into a Completable, and errorAction releases the resource when no Completable can be subscribed.
 * On success the Completable is subscribed with a DisposingCompletableSubscriber, which receives
 * this object, a new once flag, the resource and the observer. Every early exit calls onSubscribe
 * with an already-unsubscribed subscription before onError.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.exceptions.CompositeException;

public final class ResourceCompletableOnSubscribe implements Completable.OnSubscribe {
    public final Func1 mapper;
    public final Func0 supplier;
    public final Action1 errorAction;
    public final boolean delayError;

    public ResourceCompletableOnSubscribe(final Func0 supplier, final Func1 mapper, final Action1 errorAction, final boolean delayError) {
        this.supplier = supplier;
        this.mapper = mapper;
        this.errorAction = errorAction;
        this.delayError = delayError;
    }

    @Override
    public void call(final CompletableSubscriber observer) {
        final Object resource;
        try {
            resource = this.supplier.call();
        } catch (final Throwable throwable) {
            // No resource exists yet, so there is nothing to release.
            observer.onSubscribe(Subscriptions.unsubscribed());
            observer.onError(throwable);
            return;
        }
        final Completable completableObservable;
        try {
            completableObservable = (Completable) this.mapper.call(resource);
        } catch (final Throwable throwable) {
            try {
                this.errorAction.call(resource);
            } catch (final Throwable throwable1) {
                // Fatal errors are rethrown before anything is reported. Otherwise the mapper
                // failure and the release failure reach the observer together in one
                // CompositeException.
                Exceptions.throwIfFatal(throwable);
                Exceptions.throwIfFatal(throwable1);
                observer.onSubscribe(Subscriptions.unsubscribed());
                observer.onError(new CompositeException(Arrays.asList(throwable, throwable1)));
                return;
            }
            Exceptions.throwIfFatal(throwable);
            observer.onSubscribe(Subscriptions.unsubscribed());
            observer.onError(throwable);
            return;
        }
        // A null Completable is handled like a mapper failure: the resource is released and a
        // NullPointerException is reported.
        if (null == completableObservable) {
            try {
                this.errorAction.call(resource);
            } catch (final Throwable throwable) {
                Exceptions.throwIfFatal(throwable);
                observer.onSubscribe(Subscriptions.unsubscribed());
                observer.onError(new CompositeException(Arrays.asList(new NullPointerException("The completable supplied is null"), throwable)));
                return;
            }
            observer.onSubscribe(Subscriptions.unsubscribed());
            observer.onError(new NullPointerException("The completable supplied is null"));
        } else {
            // A new flag is created for each subscription and passed with the resource to the
            // subscriber.
            final AtomicBoolean once = new AtomicBoolean();
            completableObservable.b(new DisposingCompletableSubscriber(this, once, resource, observer));
        }
    }
}
