/*
 * Subscribes to an array of Completables one after another and completes the downstream subscriber
 * once the last one completes. call hands the downstream the serial subscription of a
 * ConcatSubscriber and then starts drain. drain subscribes to the next source each time the
 * previous one completes. An error is passed straight on and stops the chain, since drain is not
 * called again.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class SourceArrayOnSubscribe implements Completable.OnSubscribe {
    
    public final Completable[] sources;

    static final class ConcatSubscriber extends AtomicInteger implements CompletableSubscriber {
        public static final long serialVersionUID = -7965400327305809232L;
        public final CompletableSubscriber actual;
        public final Completable[] sources;
        public final SerialSubscription sd;
        
        public int index;

        public ConcatSubscriber(CompletableSubscriber actual, Completable[] sources) {
            super();
            this.actual = actual;
            this.sources = sources;
            this.sd = new SerialSubscription();
        }

        @Override
        public void onSubscribe(Subscription d) {
            sd.set(d);
        }

        @Override
        public void onCompleted() {
            drain();
        }

        @Override
        public void onError(Throwable e) {
            actual.onError(e);
        }

        public void drain() {
            if (sd.isUnsubscribed()) {
                return;
            }
            // The AtomicInteger counts pending drain requests. Only the caller that moves it from
            // 0 enters the loop; completions that arrive in the meantime just increment it, so the
            // loop runs again instead of recursing.
            if (getAndIncrement() != 0) {
                return;
            }
            
            final Completable[] a = sources;
            
            do {
                if (sd.isUnsubscribed()) {
                    return;
                }
                
                int idx = index;
                index = idx + 1;
                // index runs one past the last source. With 2 sources, the third pass sees idx 2
                // and completes downstream; an empty array completes on the first pass.
                if (idx == a.length) {
                    actual.onCompleted();
                    return;
                }
                
                a[idx].subscribe(this);
                
            } while (decrementAndGet() != 0);
        }
        
    }

    
    public SourceArrayOnSubscribe(Completable[] sources) {
        this.sources = sources;
    }

    @Override
    public void call(CompletableSubscriber t) {
        ConcatSubscriber parent = new ConcatSubscriber(t, sources);
        t.onSubscribe(parent.sd);
        parent.drain();
    }

}
