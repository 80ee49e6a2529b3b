/*
 * Delivers events on a given Looper's thread. enqueue adds a pending post to the queue and sends a
 * handler message only when none is scheduled. handleMessage then delivers queued posts until the
 * queue is empty or maxMillis has passed, and sends itself again so other looper work can run. The
 * scheduled flag is shared between the two methods and guarded by this object's lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import org.greenrobot.eventbus.EventBusException;

public final class PostingHandler extends Handler {

	public final EventQueue queue;

	public final int maxMillis;

	public final EventBus eventBus;

	public boolean scheduled;

	public PostingHandler(EventBus eventBus, Looper looper, int maxMillis) {
		super(looper);
		this.eventBus = eventBus;
		this.maxMillis = maxMillis;
		this.queue = new EventQueue();
	}

	public void enqueue(EventSubscriber subscription, Object event) {
		PendingPost pendingPost = PendingPost.obtain(subscription, event);
		synchronized (this) {
			queue.enqueue(pendingPost);
			if (!scheduled) {
				scheduled = true;
				// sendMessage returns false when the looper is exiting, and the post then stays
				// queued.
				if (sendMessage(obtainMessage())) {
					return;
				}
				throw new EventBusException("Could not send handler message");
			}
		}
	}

	@Override
	public void handleMessage(Message message) {
		try {
			long uptimeMillis = SystemClock.uptimeMillis();
			do {
				PendingPost post = queue.poll();
				// The second poll under the lock closes a race: an enqueue between the first poll
				// and this block sees scheduled still true and sends no message, so without the
				// recheck its post would be stranded.
				if (post == null) {
					synchronized (this) {
						post = queue.poll();
						if (post == null) {
							scheduled = false;
							return;
						}
					}
				}
				this.eventBus.invokeSubscriber(post);

			} while (SystemClock.uptimeMillis() - uptimeMillis < maxMillis);
			if (this.sendMessage(obtainMessage())) {
				this.scheduled = true;
				return;
			}
			throw new EventBusException("Could not send handler message");
		} catch (Throwable e) {
			// Resetting scheduled lets the next enqueue schedule delivery again after a subscriber
			// throws; the throwable is rethrown unchanged.
			this.scheduled = false;
			throw e;
		}
	}
}
