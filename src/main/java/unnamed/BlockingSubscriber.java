/*
 * Collects the outcome of an asynchronous sequence for a waiting thread. Each onNext overwrites
 * value, so only the last item is kept. onError stores the throwable, and either terminal call
 * counts the shared latch down so a thread waiting on it can then read error and value.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public class BlockingSubscriber extends Subscriber {
	public final CountDownLatch latch;

	public final AtomicReference error;

	public final AtomicReference value;

	public final QueueOwner source;

	public BlockingSubscriber(QueueOwner source, CountDownLatch latch, AtomicReference error, AtomicReference value) {
		super();
		this.source = source;
		this.latch = latch;
		this.error = error;
		this.value = value;
	}

	@Override
	public void onCompleted() {
		latch.countDown();
	}

	@Override
	public void onError(Throwable e) {
		error.set(e);
		latch.countDown();
	}

	@Override
	public void onNext(Object t) {
		value.set(t);
	}
}
