package unnamed;

import android.os.Handler;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.IllegalSeekPositionException;

/**
 * Defines a player message which can be sent with a {@link Sender} and received by a {@link Target2}
 * at a given position in a {@link Timeline}.
 */
public final class PlayerMessage {

	/** Marks a position that is not set. */
	private static final long TIME_UNSET = -9223372036854775807L;

	public final Sender sender;
	public final Target2 target;
	public final Timeline timeline;

	public int type;
	public Object payload;
	public Handler handler;
	public int windowIndex;
	public long positionMs;
	public boolean deleteAfterDelivery;

	public boolean sent;
	public boolean processed;
	public boolean success;

	/**
	 * @param sender The {@link Sender} used to send the message.
	 * @param target The {@link Target2} the message is sent to.
	 * @param timeline The timeline used when setting the position with {@link #setPosition(int, long)}.
	 * @param defaultWindowIndex The default window index.
	 * @param defaultHandler A handler used to execute message on, if it is not explicitly set by {@link
	 *     #setHandler(Handler)}.
	 */
	public PlayerMessage(
		Sender sender,
		Target2 target,
		Timeline timeline,
		int defaultWindowIndex,
		Handler defaultHandler) {
		this.sender = sender;
		this.target = target;
		this.timeline = timeline;
		this.handler = defaultHandler;
		this.windowIndex = defaultWindowIndex;
		// Starts with no position and deleteAfterDelivery true, so send() passes its check when no
		// position is ever given.
		this.positionMs = TIME_UNSET;
		deleteAfterDelivery = true;
	}

	/** Sets a custom type which is sent to the target. */
	public PlayerMessage setType(int messageType) {
		// Every setter rejects changes after send(), once the sender holds the message.
		Assertions.checkState(!sent);
		this.type = messageType;
		return this;
	}

	/**
	 * Sets whether the message is deleted after it was delivered.
	 */
	public PlayerMessage setDeleteAfterDelivery(boolean deleteAfterDelivery) {
		Assertions.checkState(!sent);
		this.deleteAfterDelivery = deleteAfterDelivery;
		return this;
	}

	/** Returns the message handler which will execute the message. */
	public Handler getHandler() {
		return handler;
	}

	/** Returns the custom payload which is sent to the target. */
	public Object getPayload() {
		return payload;
	}

	/**
	 * Returns the position in milliseconds in the current window or {@link #TIME_UNSET}
	 * for a message which is not bound to a specific position in the timeline.
	 */
	public long getPositionMs() {
		return positionMs;
	}

	/** Returns the target which handles the message. */
	public Target2 getTarget() {
		return target;
	}

	/** Returns the timeline used to set the position with {@link #setPosition(int, long)}. */
	public Timeline getTimeline() {
		return timeline;
	}

	/** Returns the custom type which is sent to the target. */
	public int getType() {
		return type;
	}

	/** Returns the window index in the current {@link Timeline} at which the message is sent. */
	public int getWindowIndex() {
		return windowIndex;
	}

	/** Sends the message. */
	public PlayerMessage send() {
		Assertions.checkState(!sent);
		// A message with no position must be deleted after delivery. Calling
		// setDeleteAfterDelivery(false) without a position fails here with
		// IllegalArgumentException.
		if (positionMs == TIME_UNSET) {
			Assertions.checkArgument(deleteAfterDelivery);
		}
		// Marked sent before it is handed off, so any setter called after this point fails.
		sent = true;
		sender.send(this);
		return this;
	}

	/**
	 * Sets a custom payload containing any user data.
	 */
	public PlayerMessage setPayload(@Nullable Object payload) {
		Assertions.checkState(!sent);
		this.payload = payload;
		return this;
	}

	/**
	 * Sets the message handler which will execute the message.
	 *
	 * @param handler A {@link Handler}.
	 */
	public PlayerMessage setHandler(Handler handler) {
		Assertions.checkState(!sent);
		this.handler = handler;
		return this;
	}

	/**
	 * Sets the position in a window at which the message will be sent.
	 *
	 * @param windowIndex The window index at which the message should be sent. Must be a valid index
	 *     in the specified timeline.
	 * @param positionMs The position in milliseconds within the specified window.
	 * @throws IllegalSeekPositionException If the window index is negative, or the timeline is
	 *     non-empty and the window index is outside its bounds.
	 * @throws IllegalStateException If the message has already been sent.
	 */
	public PlayerMessage setPosition(int windowIndex, long positionMs) {
		Assertions.checkState(!sent);
		Assertions.checkArgument(positionMs != TIME_UNSET);
		// An empty timeline accepts any non-negative index. With 3 windows, index 3 throws.
		if (windowIndex < 0 || (!timeline.isEmpty() && windowIndex >= timeline.getWindowCount())) {
			throw new IllegalSeekPositionException(timeline, windowIndex, positionMs);
		}
		this.windowIndex = windowIndex;
		this.positionMs = positionMs;
		return this;
	}

	/**
	 * Sets the position at which the message will be sent.
	 *
	 * @param positionMs The position in milliseconds.
	 * @throws IllegalStateException If the message has already been sent.
	 */
	public PlayerMessage setPositionMs(long positionMs) {
		Assertions.checkState(!sent);
		// Only the position changes; the current window index is kept.
		this.positionMs = positionMs;
		return this;
	}

	/**
	 * Blocks the current thread until the message has been processed.
	 *
	 * @return Whether the message was delivered successfully.
	 * @throws IllegalStateException If this method is called before the message is sent or if it is
	 *     called from the thread of the message handler.
	 * @throws InterruptedException If the current thread is interrupted while waiting for the message
	 *     to be delivered.
	 */
	public synchronized boolean blockUntilDelivered() throws InterruptedException {
		Assertions.checkState(sent);
		Assertions.checkState(handler.getLooper().getThread() != Thread.currentThread());
		// A loop rather than a single wait, so a spurious wakeup rechecks processed.
		while (!processed) {
			wait();
		}
		return success;
	}

	/**
	 * Returns whether the message is deleted after it was delivered.
	 */
	public boolean getDeleteAfterDelivery() {
		return deleteAfterDelivery;
	}

	/**
	 * Marks the message as processed. This will notify threads waiting for successful or unsuccessful
	 * delivery of the message.
	 *
	 * @param isDelivered Whether the message has been delivered successfully.
	 */
	public synchronized void markAsProcessed(boolean isDelivered) {
		// The OR keeps success true once any call reports delivery. Both fields change under the
		// same lock that blockUntilDelivered waits on.
		success |= isDelivered;
		processed = true;
		notifyAll();
	}

	/** The sender of messages. */
	public interface Sender {

		/** Sends a given message. */
		void send(PlayerMessage message);
	}

	/**
	 * A target for messages. A target will be notified by calling {@link
	 * #handleMessage(int,Object)} when the message is delivered.
	 */
	public interface Target2 {

		/**
		 * Handles the delivered message.
		 *
		 * @param messageType The message type set with {@link PlayerMessage#setType(int)}.
		 * @param payload The message payload set with {@link PlayerMessage#setPayload(Object)}.
		 * @throws ExoPlaybackException If handling the message fails.
		 */
		void handleMessage(int messageType, @Nullable Object payload) throws ExoPlaybackException;
	}
}
