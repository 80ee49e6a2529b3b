/*
 * Connects each subscriber to a shared holder kept in an atomic reference. When there is no
 * holder, or the current one is unsubscribed, it creates and resets a new holder. The producer
 * that wraps the holder and the subscriber is attached to the subscriber only after the holder
 * accepts it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CacheRefCallAction implements NMa.a {
    public final AtomicReference reference;

    public CacheRefCallAction(
            AtomicReference reference) {
        this.reference = reference;
    }

    public void call(sNa t) {
        for (;;) {
            ReplayState.ResetHolder holder = (ReplayState.ResetHolder) reference.get();

            if (holder == null || holder.isUnsubscribed()) {
                ReplayState.ResetHolder fresh = new ReplayState.ResetHolder<>(reference);

                fresh.reset();

                // Another caller swapped the reference first, so retry and join the holder that
                // won.
                if (!reference.compareAndSet(holder, fresh)) {
                    continue;
                }
                holder = fresh;
            }

            ReplayState.CacheProducer producer = new ReplayState.CacheProducer<>(holder, t);

            // If the holder rejects the producer, loop to re-read the reference and perhaps
            // replace the holder.
            if (holder.tryAdd(producer)) {
                t.add(producer);
                t.setProducer(producer);
                break;
            }
        }
    }

    @Override
    public void call(Object o) {
        call((sNa) o);
    }
}
