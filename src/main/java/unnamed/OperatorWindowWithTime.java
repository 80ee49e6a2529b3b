/*
 * Splits a stream into windows timed by a scheduler worker and picks one of two strategies at
 * subscription time. When timespan equals timeshift, ExactSubscriber keeps a single current window
 * in an immutable WindowState. It closes that window on each timer tick or after count items. An
 * emitting flag and a pending list serialize source signals and ticks. Otherwise OverlapSubscriber
 * keeps a list of open windows, starts one every timeshift and closes each after timespan or count
 * items. Both subscribers request unbounded input and hold the worker as a subscription.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Splits the source into windows of at most <i>count</i> items each, opened on a
 * timer of the given Scheduler. With equal timespan and timeshift the windows
 * follow each other; otherwise they may overlap.
 *
 * @param <T> the element type
 */
public final class OperatorWindowWithTime<T> implements Observable2.Operator<Observable2<T>, T> {

    /**
     * drain() queues this when another caller is emitting; emitBuffer treats it as a request to
     * open a new window, in order with the queued items.
     */
    public static final Object WINDOW_MARKER = new Object();

    public final long timespan;
    public final long timeshift;
    public final TimeUnit unit;
    public final int count;
    public final Scheduler scheduler;

    public OperatorWindowWithTime(long timespan, long timeshift, TimeUnit unit, int count, Scheduler scheduler) {
        this.timespan = timespan;
        this.timeshift = timeshift;
        this.unit = unit;
        this.count = count;
        this.scheduler = scheduler;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super Observable2<T>> child) {
        final Scheduler.Worker worker = scheduler.createWorker();
        // Equal values give back-to-back windows, served by one current window; different values
        // need a list of open windows.
        if (timespan == timeshift) {
            ExactSubscriber exact = new ExactSubscriber(child, worker);
            // Because the worker is added to the subscriber, unsubscribing the subscriber also
            // cancels its scheduled timers.
            exact.add(worker);
            exact.scheduleExact();
            return exact;
        }
        OverlapSubscriber overlapping = new OverlapSubscriber(child, worker);
        overlapping.add(worker);
        // The first overlapping window opens at once; the periodic ticks then come every
        // timeshift, starting one timeshift later.
        overlapping.startWindow();
        overlapping.schedulePeriodically();
        return overlapping;
    }

    /** Holds one open window and the number of items it received. */
    static final class WindowHolder<T> {
        public final Notification2<T> subject;
        public final Observable2<T> window;
        /**
         * Number of items delivered so far. It is updated under OverlapSubscriber's lock and
         * compared with count to close the window.
         */
        public int counter;

        public WindowHolder(Notification2<T> subject, Observable2<T> window) {
            // The subject is stored wrapped in a SerializedNotifier, while window keeps the raw
            // observable that is handed to the child.
            this.subject = new SerializedNotifier<T>(subject);
            this.window = window;
        }
    }

    /**
     * Handles a timeshift that differs from timespan. startWindow adds a window to windows and
     * schedules an ActionRunnable for it after timespan. Each window also closes after count
     * items, so one item can reach several open windows.
     */
    final class OverlapSubscriber extends Subscriber<T> {
        public final Subscriber<? super Observable2<T>> child;
        public final Scheduler.Worker worker;
        public final Object lock;
        public final List<WindowHolder<T>> windows;

        /**
         * Set once under the lock by onError or onCompleted; after that, new windows, items and
         * window completions are ignored.
         */
        public boolean done;

        public OverlapSubscriber(Subscriber<? super Observable2<T>> child, Scheduler.Worker worker) {
            super(child);
            this.child = child;
            this.worker = worker;
            this.lock = new Object();
            this.windows = new LinkedList<WindowHolder<T>>();
        }

        /**
         * Completes h only if it is still in windows, so a window already closed by the count
         * limit or by termination is not completed twice. The completion runs outside the lock.
         */
        public void completeWindow(WindowHolder<T> h) {
            boolean complete = false;
            synchronized (lock) {
                if (done) {
                    return;
                }
                Iterator<WindowHolder<T>> it = windows.iterator();
                while (it.hasNext()) {
                    WindowHolder<T> w = it.next();
                    if (w == h) {
                        complete = true;
                        it.remove();
                        break;
                    }
                }
            }
            if (complete) {
                h.subject.onCompleted();
            }
        }

        public WindowHolder<T> createWindow() {
            Subject<T> s = Subject.create();
            return new WindowHolder<T>(s, s);
        }

        /**
         * Creates the window before taking the lock and registers it, then emits it to the child
         * and schedules its end after timespan; if the child throws, the whole operator fails
         * through onError.
         */
        public void startWindow() {
            final WindowHolder<T> h = createWindow();
            synchronized (lock) {
                if (done) {
                    return;
                }
                windows.add(h);
            }
            try {
                child.onNext(h.window);
            } catch (Throwable ex) {
                onError(ex);
                return;
            }
            worker.schedule(new ActionRunnable(this, h), timespan, unit);
        }

        @Override
        public void onNext(T t) {
            // Copies the open windows and bumps their counters under the lock, removing those that
            // reach count, then delivers outside the lock. With count 3, the third item raises a
            // window's counter to 3; the window is removed, gets this item as its last, and is
            // completed.
            List<WindowHolder<T>> list;
            synchronized (lock) {
                if (done) {
                    return;
                }
                // The copy is taken before removal, so windows that fill up on this item still
                // receive it.
                list = new ArrayList<WindowHolder<T>>(windows);

                Iterator<WindowHolder<T>> it = windows.iterator();
                while (it.hasNext()) {
                    WindowHolder<T> w = it.next();
                    w.counter++;
                    if (w.counter == count) {
                        it.remove();
                    }
                }
            }

            for (WindowHolder<T> w : list) {
                w.subject.onNext(t);

                if (w.counter == count) {
                    w.subject.onCompleted();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Marks done and empties windows under the lock, so later ticks and items do nothing,
            // then fails each open window before the child.
            List<WindowHolder<T>> list;
            synchronized (lock) {
                if (done) {
                    return;
                }
                done = true;

                list = new ArrayList<WindowHolder<T>>(windows);
                windows.clear();
            }

            for (WindowHolder<T> w : list) {
                w.subject.onError(e);
            }
            child.onError(e);
        }

        @Override
        public void onCompleted() {
            // Same steps as onError, but completes each open window and then the child.
            List<WindowHolder<T>> list;
            synchronized (lock) {
                if (done) {
                    return;
                }
                done = true;

                list = new ArrayList<WindowHolder<T>>(windows);
                windows.clear();
            }

            for (WindowHolder<T> w : list) {
                w.subject.onCompleted();
            }
            child.onCompleted();
        }

        @Override
        public void onStart() {
            // No backpressure toward the source: windows follow the clock, so Long.MAX_VALUE is
            // requested.
            request(Long.MAX_VALUE);
        }

        public void schedulePeriodically() {
            worker.schedulePeriodically(new WindowTickAction(this), timeshift, timeshift, unit);
        }
    }

    /**
     * Handles equal timespan and timeshift with one current window at a time. Source signals and
     * timer ticks can race, so the caller that sets emitting does the work. Others append to
     * pending: items, WINDOW_MARKER or a terminal notification. The emitter replays these in order
     * before it releases emitting.
     */
    final class ExactSubscriber extends Subscriber<T> {
        public final Subscriber<? super Observable2<T>> child;
        public final Scheduler.Worker worker;
        public final Object lock;

        /**
         * Guarded by lock; null when nothing is queued.
         */
        public List<Object> pending;

        /**
         * Read and replaced only by the caller that currently holds the emitting role.
         */
        public volatile WindowState<T> state;

        public boolean emitting;

        public ExactSubscriber(Subscriber<? super Observable2<T>> child, Scheduler.Worker worker) {
            this.child = new SerializedSubscriber<Observable2<T>>(child);
            this.worker = worker;
            this.lock = new Object();
            this.state = WindowState.empty();
            // The UnsubscribeIfUnused action is registered on the child that was passed in, not on
            // the serialized wrapper.
            child.add(Subscriptions.create(new UnsubscribeIfUnused(this, OperatorWindowWithTime.this)));
        }

        @Override
        public void onNext(T t) {
            // If another caller is emitting, the item is appended to pending for that caller to
            // deliver; otherwise this call emits it and then drains pending batches until none
            // remain.
            synchronized (lock) {
                if (emitting) {
                    if (pending == null) {
                        pending = new ArrayList<Object>();
                    }
                    pending.add(t);
                    return;
                }
                emitting = true;
            }
            // the emitting flag is cleared on every exit that did not already clear it
            boolean skipFinal = false;
            try {
                if (!emitItem(t)) {
                    return;
                }
                for (;;) {
                    List<Object> items;

                    synchronized (lock) {
                        items = pending;
                        if (items == null) {
                            emitting = false;
                            // Clearing emitting in the same locked block that saw no pending list
                            // ensures that anything appended concurrently is picked up by its own
                            // caller rather than left behind.
                            skipFinal = true;
                            return;
                        }
                        pending = null;
                    }

                    // A false result means the child has gone; the finally block then clears
                    // emitting.
                    if (!emitBuffer(items)) {
                        return;
                    }
                }
            } finally {
                if (!skipFinal) {
                    synchronized (lock) {
                        emitting = false;
                    }
                }
            }
        }

        /**
         * Completes the current window first. If the child has unsubscribed, it resets the state,
         * unsubscribes and returns false; otherwise it stores a fresh subject with count 0 and
         * emits it to the child.
         */
        public boolean openWindow() {
            Notification2<T> s = state.subject;
            if (s != null) {
                s.onCompleted();
            }
            if (child.isUnsubscribed()) {
                state = state.reset();
                unsubscribe();
                return false;
            }
            Subject<T> subject = Subject.create();
            state = state.withWindow(subject, subject);
            child.onNext(subject);
            return true;
        }

        @SuppressWarnings("unchecked")
        public boolean emitBuffer(List<Object> items) {
            if (items == null) {
                return true;
            }
            for (Object o : items) {
                if (o == WINDOW_MARKER) {
                    if (!openWindow()) {
                        return false;
                    }
                } else
                if (NotificationUtil.isError(o)) {
                    emitError(NotificationUtil.getError(o));
                    break;
                } else
                if (NotificationUtil.isCompleted(o)) {
                    completeAll();
                    break;
                } else {
                    if (!emitItem((T)o)) {
                        return false;
                    }
                }
            }
            return true;
        }

        /**
         * Opens a window lazily when none is current, delivers the item, then closes the window
         * once it holds count items or else increments its count. With count 2: state count 0
         * takes the first item and becomes 1; the second item sees 1 == count - 1, so the window
         * completes and the state resets, and the next item opens a new window.
         */
        public boolean emitItem(T item) {
            WindowState<T> s = state;
            if (s.subject == null) {
                if (!openWindow()) {
                    return false;
                }
                s = state;
            }
            s.subject.onNext(item);
            if (s.count == count - 1) {
                s.subject.onCompleted();
                s = s.reset();
            } else {
                s = s.increment();
            }
            state = s;
            return true;
        }

        /**
         * Resets the state before completing the old window and the child, then unsubscribes,
         * which also releases the worker added in call().
         */
        public void completeAll() {
            Notification2<T> s = state.subject;
            state = state.reset();
            if (s != null) {
                s.onCompleted();
            }
            child.onCompleted();
            unsubscribe();
        }

        public void emitError(Throwable error) {
            Notification2<T> s = state.subject;
            state = state.reset();
            if (s != null) {
                s.onError(error);
            }
            child.onError(error);
            unsubscribe();
        }

        @Override
        public void onError(Throwable e) {
            // An error replaces anything pending. If another caller is emitting, pending becomes a
            // single error notification, so queued items and markers are dropped and that emitter
            // reports the error next. Otherwise this call takes emitting and never releases it, so
            // later calls only queue.
            synchronized (lock) {
                if (emitting) {
                    pending = Collections.singletonList(NotificationUtil.error(e));
                    return;
                }
                pending = null;
                emitting = true;
            }
            emitError(e);
        }

        @Override
        public void onCompleted() {
            List<Object> items;
            // When another caller is emitting, the completion is queued behind the pending items.
            // Otherwise any leftover pending items are replayed first and then everything
            // completes; an exception during the replay becomes emitError.
            synchronized (lock) {
                if (emitting) {
                    if (pending == null) {
                        pending = new ArrayList<Object>();
                    }
                    pending.add(NotificationUtil.completed());
                    return;
                }
                items = pending;
                pending = null;
                emitting = true;
            }
            try {
                if (!emitBuffer(items)) {
                    return;
                }
            } catch (Throwable e) {
                emitError(e);
                return;
            }
            completeAll();
        }

        @Override
        public void onStart() {
            request(Long.MAX_VALUE);
        }

        /**
         * Timer-side counterpart of onNext: it opens a new window at once, or it queues
         * WINDOW_MARKER so the current emitter switches windows in order with the items already
         * queued.
         */
        public void drain() {
            synchronized (lock) {
                if (emitting) {
                    if (pending == null) {
                        pending = new ArrayList<Object>();
                    }
                    pending.add(WINDOW_MARKER);
                    return;
                }
                emitting = true;
            }
            // the emitting flag is cleared on every exit that did not already clear it
            boolean skipFinal = false;
            try {
                if (!openWindow()) {
                    return;
                }
                for (;;) {
                    List<Object> items;
                    synchronized (lock) {
                        items = pending;
                        if (items == null) {
                            emitting = false;
                            skipFinal = true;
                            return;
                        }
                        pending = null;
                    }

                    if (!emitBuffer(items)) {
                        return;
                    }
                }
            } finally {
                if (!skipFinal) {
                    synchronized (lock) {
                        emitting = false;
                    }
                }
            }
        }

        public void scheduleExact() {
            // ExactTickAction is scheduled with zero initial delay and then runs every timespan.
            worker.schedulePeriodically(new ExactTickAction(this), 0L, timespan, unit);
        }
    }

    /**
     * Immutable snapshot of the current window: its subject, the observable given to the child,
     * and the number of items delivered. Each change builds a new instance, and EMPTY, with a null
     * subject, means no window is open.
     */
    static final class WindowState<T> {
        public final Notification2<T> subject;
        public final Observable2<T> window;
        public final int count;
        public WindowState(Notification2<T> subject, Observable2<T> window, int count) {
            this.subject = subject;
            this.window = window;
            this.count = count;
        }

        @SuppressWarnings("unchecked")
        public static <T> WindowState<T> empty() {
            return (WindowState<T>)EMPTY;
        }
        public static final WindowState<Object> EMPTY = new WindowState<Object>(null, null, 0);

        public WindowState<T> withWindow(Notification2<T> subject, Observable2<T> window) {
            return new WindowState<T>(subject, window, 0);
        }

        public WindowState<T> increment() {
            return new WindowState<T>(subject, window, count + 1);
        }

        public WindowState<T> reset() {
            return empty();
        }
    }

}
