/*
 * Splits an upstream sequence into a sequence of windows, each an Observable2 that receives up to
 * size consecutive items, with a new window started every skip items. call picks one of three
 * subscribers by comparing skip with size. Each subscriber counts the outer subscription plus
 * every window it has opened in refCount, and its call() unsubscribes from upstream only when that
 * count reaches zero. windowCloser wraps that Action0 via Subscriptions.create and is added both
 * to the subscriber and to the child.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class WindowWithSizeOperator<T> implements Observable2.Operator<Observable2<T>, T> {
	public final int size;
	public final int skip;

	public WindowWithSizeOperator(int size, int skip) {
		this.size = size;
		this.skip = skip;
	}

	@Override
	public Subscriber<? super T> call(Subscriber<? super Observable2<T>> child) {
		Subscriber<T> parent;

		if (skip == size) {
			ExactWindowSubscriber<T> windowSubscriber = new ExactWindowSubscriber<T>(child, size);

			child.add(windowSubscriber.windowCloser);
			child.setProducer(windowSubscriber.createWindowProducer());
			parent = windowSubscriber;
		} else if (skip > size) {
			SkippingWindowSubscriber<T> windowSubscriber = new SkippingWindowSubscriber<T>(child, size, skip);

			child.add(windowSubscriber.windowCloser);
			child.setProducer(windowSubscriber.createWindowProducer());
			parent = windowSubscriber;
		} else {
			OverlappingWindowSubscriber<T> windowSubscriber = new OverlappingWindowSubscriber<T>(child, size, skip);

			child.add(windowSubscriber.windowCloser);
			child.setProducer(windowSubscriber.createWindowProducer());
			parent = windowSubscriber;
		}

		// The returned subscriber is what the upstream delivers items to; the child only ever
		// receives windows.
		return parent;
	}

	/**
	 * Equal-size case: items are cut into back-to-back windows of size items each, and the last
	 * window may be shorter if the upstream ends.
	 */
	static final class ExactWindowSubscriber<T> extends Subscriber<T> implements Action0 {
		public final Subscriber<? super Observable2<T>> child;
		public final int size;
		public final AtomicInteger refCount;
		public final Subscription windowCloser;

		public Subject<T, T> window;

		public int count;

		public ExactWindowSubscriber(Subscriber<? super Observable2<T>> child, int size) {
			super();
			this.child = child;
			this.size = size;
			// Starts at 1 for the outer subscription, and each window opened adds one.
			this.refCount = new AtomicInteger(1);
			this.windowCloser = Subscriptions.create(this);
			this.add(windowCloser);
			// Requests nothing at first, so the upstream waits until the child's producer asks.
			this.request(0);
		}

		public static <T> void requestMore(ExactWindowSubscriber<T> w, long n) {
			w.request(n);
		}

		public Producer createWindowProducer() {
			return new ExactWindowProducer(this);
		}


		@Override
		public void call() {
			// Only the last release unsubscribes from upstream, so a window that is still open
			// keeps the upstream alive even after the outer count is released.
			if (refCount.decrementAndGet() == 0) {
				unsubscribe();
			}
		}

		@Override
		public void onNext(T t) {
			int c = count;
			Subject<T, T> w = window;
			// A count of 0 means no window is open, so one is created, counted in refCount and
			// emitted to the child before it gets the item. For example, with size 3, items 1 to 3
			// fill the first window, which completes on item 3, and item 4 opens the second.
			if (c == 0) {

				refCount.getAndIncrement();

				w = UnicastSubject.create(size, this);
				window = w;

				child.onNext(w);
			}

			c++;

			w.onNext(t);

			if (c == size) {
				// The state is reset before the window completes, so the next item always opens a
				// fresh window.
				count = 0;
				window = null;
				w.onCompleted();
			} else {
				count = c;
			}
		}

		@Override
		public void onError(Throwable e) {
			Subject<T, T> w = window;
			// The open window, if any, is terminated before the child and receives the same error.
			if (w != null) {
				window = null;
				w.onError(e);
			}
			child.onError(e);
		}

		@Override
		public void onCompleted() {
			Subject<T, T> w = window;
			if (w != null) {
				window = null;
				w.onCompleted();
			}
			child.onCompleted();
		}
	}

	/**
	 * Gapped case where skip is greater than size: each window takes size items, and the next skip
	 * - size items are dropped before another window opens.
	 */
	static final class SkippingWindowSubscriber<T> extends Subscriber<T> implements Action0 {
		public final Subscriber<? super Observable2<T>> child;
		public final int size;
		public final int skip;
		public final AtomicInteger refCount;
		public final Subscription windowCloser;

		public Subject<T, T> currentWindow;

		public int windowCount;

		public SkippingWindowSubscriber(Subscriber<? super Observable2<T>> child, int size, int skip) {
			super();

			this.child = child;
			this.size = size;
			this.skip = skip;
			this.refCount = new AtomicInteger(1);
			this.windowCloser = Subscriptions.create(this);
			this.add(windowCloser);
			this.request(0);
		}

		public Producer createWindowProducer() {
			return new WindowProducer();
		}


		final class WindowProducer extends AtomicBoolean implements Producer {
			public static final long serialVersionUID = 4625807964358024108L;

			@Override
			public void request(long n) {
				// A negative n throws and a zero n does nothing.
				if (n < 0) {
					throw new IllegalArgumentException("n >= 0 required but it was " + n);
				}
				if (n != 0L) {
					// Only the caller whose compareAndSet flips the flag takes the else branch.
					// The first nonzero request is sized through BackpressureUtils from n, size,
					// and skip - size paired with n - 1; every later request is sized from n and
					// skip.
					if (get() || !compareAndSet(false, true)) {
						long r = BackpressureUtils.b(n, skip);
						SkippingWindowSubscriber.this.requestDrain(SkippingWindowSubscriber.this, r);
					} else {
						long r1 = BackpressureUtils.b(n, size);
						long r2 = BackpressureUtils.b(skip - size, n - 1);
						long r = BackpressureUtils.a(r1, r2);
						SkippingWindowSubscriber.this.requestBoundary(SkippingWindowSubscriber.this, r);
					}
				}
			}
		}

		public static <T> void requestBoundary(SkippingWindowSubscriber<T> w, long n) {
			w.request(n);
		}

		public static <T> void requestDrain(SkippingWindowSubscriber<T> w, long n) {
			w.request(n);
		}

		@Override
		public void call() {
			if (refCount.decrementAndGet() == 0) {
				unsubscribe();
			}
		}

		@Override
		public void onNext(T t) {
			int c = windowCount;
			Subject<T, T> w = currentWindow;
			// For example, with size 2 and skip 3, items 1 and 2 go to a window that completes at
			// item 2. Item 3 is counted but not forwarded because currentWindow is null. Reaching
			// skip resets the count, so item 4 opens the next window.
			if (c == 0) {
				refCount.getAndIncrement();
				w = UnicastSubject.create(size, this);
				currentWindow = w;
				child.onNext(w);
			}

			c++;
			if (w != null) {
				w.onNext(t);
			}
			if (c == size) {
				// The count keeps c here rather than resetting, so the gap items carry it on until
				// it reaches skip.
				windowCount = c;
				currentWindow = null;
				w.onCompleted();
			} else
			if (c == skip) {
				windowCount = 0;
			} else {
				windowCount = c;
			}
		}

		@Override
		public void onError(Throwable e) {
			Subject<T, T> w = currentWindow;
			if (w != null) {
				currentWindow = null;
				w.onError(e);
			}
			child.onError(e);
		}

		@Override
		public void onCompleted() {
			Subject<T, T> w = currentWindow;
			if (w != null) {
				currentWindow = null;
				w.onCompleted();
			}
			child.onCompleted();
		}
	}


	/**
	 * Overlapping case where skip is less than size: a window opens every skip items and stays
	 * open for size items, so each item may go to several windows. windows holds the open windows,
	 * oldest first, while queue holds windows not yet emitted to the child and is drained against
	 * requested.
	 */
	static final class OverlappingWindowSubscriber<T> extends Subscriber<T> implements Action0 {
		public final Subscriber<? super Observable2<T>> child;
		public final int size;
		public final int skip;
		public final AtomicInteger refCount;
		public final Subscription windowCloser;

		public final ArrayDeque<Subject<T, T>> windows;
		public final AtomicInteger wip;
		public final AtomicLong requested;
		public final Queue<Subject<T, T>> queue;

		public int windowIndex;

		public int emittedCount;

		public Throwable error;
		public volatile boolean done;

		public OverlappingWindowSubscriber(Subscriber<? super Observable2<T>> child, int size, int skip) {
			super();

			this.child = child;
			this.size = size;
			this.skip = skip;
			this.refCount = new AtomicInteger(1);
			this.windows = new ArrayDeque<Subject<T, T>>();
			this.wip = new AtomicInteger();
			this.requested = new AtomicLong();
			this.windowCloser = Subscriptions.create(this);
			this.add(windowCloser);
			this.request(0);

			// Ceiling of size / skip, the most windows open at once; for example, size 5 and skip
			// 2 give (5 + 1) / 2 = 3.
			int maxWindows = (size + (skip - 1)) / skip;
			queue = new SpscArrayQueue<Subject<T, T>>(maxWindows);
		}

		public Producer createWindowProducer() {
			return new WindowProducer();
		}

		final class WindowProducer extends AtomicBoolean implements Producer {
			public static final long serialVersionUID = 4625807964358024108L;

			@Override
			public void request(long n) {
				if (n < 0) {
					throw new IllegalArgumentException("n >= 0 required but it was " + n);
				}
				if (n != 0) {
					if (get() || !compareAndSet(false, true)) {
						// As in the gapped case, the first request uses skip with n - 1 combined
						// with size, and later requests use skip with n, all through
						// BackpressureUtils.
						long r = BackpressureUtils.b(skip, n);
						OverlappingWindowSubscriber.this.requestDrain(OverlappingWindowSubscriber.this, r);
					} else {
						long u = BackpressureUtils.b(skip, n - 1);
						long v = BackpressureUtils.a(u, size);
						OverlappingWindowSubscriber.this.requestBoundary(OverlappingWindowSubscriber.this, v);
					}

					// n is then passed with requested to BackpressureUtils.a, and drain runs so
					// windows queued while there was no demand can reach the child.
					BackpressureUtils.a(requested, n);
					drain();
				}
			}
		}

		public static <T>  void requestBoundary(OverlappingWindowSubscriber<T> w, long n) {
			w.request(n);
		}

		public static <T>  void requestDrain(OverlappingWindowSubscriber<T> w, long n) {
			w.request(n);
		}

		@Override
		public void call() {
			if (refCount.decrementAndGet() == 0) {
				unsubscribe();
			}
		}

		@Override
		public void onNext(T t) {
			int i = windowIndex;
			ArrayDeque<Subject<T, T>> ws = windows;

			// Once the child has unsubscribed, no new windows open, but items still reach windows
			// already open.
			if (i == 0 && !child.isUnsubscribed()) {
				refCount.getAndIncrement();
				Subject<T, T> w = UnicastSubject.create(16, this);
				ws.offer(w);
				queue.offer(w);

				// Draining before the item is pushed lets the new window reach the child first, if
				// the child has requested windows.
				drain();
			}

			for (Subject<T, T> w : windows) {
				w.onNext(t);
			}

			// emittedCount is what the oldest open window has received. At size it completes that
			// window and drops back by skip, which is what the next-oldest window holds. For
			// example, with size 3 and skip 1, item 3 completes W1 with 1, 2 and 3, and item 4
			// completes W2 with 2, 3 and 4.
			int c = emittedCount;

			c++;
			if (c == size) {
				c -= skip;

				Subject<T, T> w = ws.poll();
				if (w != null) {
					w.onCompleted();
				}
			}
			emittedCount = c;

			i++;
			// windowIndex cycles from 0 to skip - 1, and 0 opens a window on the next item.
			if (i == skip) {
				windowIndex = 0;
			} else {
				windowIndex = i;
			}
		}

		public void drain() {
			AtomicInteger wip = this.wip;
			// Only the caller that raises wip from 0 runs the loop. Other callers just increment
			// it and return, and the loop repeats while increments were recorded during a pass.
			if (wip.getAndIncrement() != 0) {
				return;
			}

			int missed = 1;

			Subscriber<? super Observable2<T>> child = this.child;
			Queue<Subject<T, T>> q = queue;

			do {

				long requestAmount = requested.get();
				long emissionAmount = 0L;

				while (emissionAmount != requestAmount) {
					// done is read before the poll, so seeing done together with an empty poll
					// means every window offered before completion has already been emitted.
					boolean d = done;

					Subject<T, T> t = q.poll();

					boolean empty = t == null;

					if (checkTerminated(d, empty, child, q)) {
						return;
					}

					if (empty) {
						break;
					}

					child.onNext(t);

					emissionAmount++;
				}

				// With the demand used up, termination is still checked so completion is not held
				// back until the next request.
				if (emissionAmount == requestAmount) {
					if (checkTerminated(done, q.isEmpty(), child, q)) {
						return;
					}
				}

				// A demand of Long.MAX_VALUE is treated as unbounded and never decremented.
				if (emissionAmount != 0 && requestAmount != Long.MAX_VALUE) {
					requested.addAndGet(-emissionAmount);
				}

				missed = wip.addAndGet(-missed);
			} while (missed != 0);
		}

		public boolean checkTerminated(boolean d, boolean empty, Subscriber<? super Subject<T, T>> child, Queue<Subject<T, T>> q) {
			// An unsubscribed child discards the pending windows. An error is delivered at once
			// and drops any queued windows, whereas completion waits until the queue is empty.
			if (child.isUnsubscribed()) {
				q.clear();
				return true;
			}

			if (d) {
				Throwable err = error;
				if (err != null) {
					q.clear();
					child.onError(err);
					return true;
				} else
				if (empty) {
					child.onCompleted();
					return true;
				}
			}
			return false;
		}

		@Override
		public void onError(Throwable e) {
			for (Subject<T, T> w : windows) {
				w.onError(e);
			}
			windows.clear();
			// error is written before the volatile done, and drain reads done first, so it sees
			// the error.
			error = e;
			done = true;
			drain();
		}

		@Override
		public void onCompleted() {
			// Open windows complete before done is set, and drain then completes the child once
			// the queue is empty.
			for (Subject<T, T> w : windows) {
				w.onCompleted();
			}
			windows.clear();
			done = true;
			drain();
		}
	}
}
