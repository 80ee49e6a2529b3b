/*
 * Forwards the subscription and completion unchanged, and routes each error through the
 * predicate's function.
 */
package unnamed;

import java.util.Arrays;

import rx.exceptions.CompositeException;

/**
 * Completes the downstream instead of failing it when the predicate accepts the error.
 */
public class OnErrorResumeSubscriber implements MMa {

    public final ErrorPredicate predicate;
    public final MMa            downstream;

    public OnErrorResumeSubscriber(ErrorPredicate predicate, MMa downstream) {
        this.predicate = predicate;
        this.downstream = downstream;
    }

    @Override
    public void a(tNa subscription) {
        downstream.a(subscription);
    }

    @Override
    public void onCompleted() {
        downstream.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        boolean b;
        try {
            b = (Boolean) predicate.func.call(e);
        } catch (Throwable ex) {
            FNa.c(ex);
            e = new CompositeException(Arrays.asList(e, ex));
            b = false;
        }

        if (b) {
            downstream.onCompleted();
        } else {
            downstream.onError(e);
        }
    }
}
