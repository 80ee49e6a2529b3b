package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Splits the source sequence of T values into windows, each opened by a value
 * of another sequence and closed by a sequence created for that opening value.
 *
 * @param <T> the element type of the sequences
 * @param <U> the window-opening element type
 * @param <V> the window-closing element type
 */
public final class WindowedFlatMapOperator<T, U, V>
implements Observable.Operator<Observable<T>, T> {

    /** The source sequence of U. */
    public final Observable<? extends U> other;
    /** The factory of window-closing sequences. */
    public final Func1<? super U, ? extends Observable<? extends V>> windowSelector;
    /**
     * Constructor that takes the source sequence of the windows and the factory
     * of closing sequences.
     * @param other the source sequence of U, each U value is treated as an
     * indicator to open a new window
     * @param windowSelector the factory of closing sequences, each value
     * can trigger a closing of a window
     */
    public WindowedFlatMapOperator(Observable<? extends U> other,
            Func1<? super U, ? extends Observable<? extends V>> windowSelector) {
        /** The source sequence of U. */
        this.other = other;
        /** The factory of window-closing sequences. */
        this.windowSelector = windowSelector;
    }
    @Override
    public Subscriber<? super T> call(Subscriber<? super Observable<T>> t) {
        CompositeSubscription comp = new CompositeSubscription();

        // comp is tied to the child, so unsubscribing downstream tears down the window subscriber,
        // the opener and every closer.
        t.add(comp);

        WindowSubscriber wo = new WindowSubscriber(t, comp);
        DelegatingSubscriber del = new DelegatingSubscriber(this, wo);
        comp.add(wo);
        comp.add(del);
        // Windows start opening from here. Source values that arrive while no window is open are
        // dropped.
        other.subscribe(del);
        return wo;
    }
    
    /**
     * The Subscriber that is responsible for the open windows.
     */
    final class WindowSubscriber extends Subscriber<T> {
        /** The child's serialized Subscriber. */
        public final Subscriber<? super Observable<T>> child;
        public WindowSubscriber(Subscriber<? super Observable<T>> t, CompositeSubscription composite) {
            // Serialized because windows are emitted from the opening sequence while terminal
            // signals come from the source.
            this.child = new SerializedSubscriber<Observable<T>>(t);
            this.lock = new Object();
            this.windows = new LinkedList<WindowedFlatMapOperator.WindowSubject<T>>();
            this.subscriptions = composite;
        }
        /**
         * Lock object for the state manipulation.
         */
        public final Object lock;
        /** The list of open windows. */
        public final List<WindowSubject<T>> windows;
        /** The composite of the subscriptions. */
        public final CompositeSubscription subscriptions;
        /** Indicator that no more windows should be created. */
        public boolean done;
         
        @Override
        public void onNext(T t) {
            List<WindowSubject<T>> values;
            synchronized (lock) {
                if (done) {
                    return;
                }
                // A snapshot is taken under the lock and delivered outside it. Windows opened or
                // closed meanwhile don't disturb the loop, and no callback runs while holding the
                // lock.
                values = new ArrayList<WindowSubject<T>>(windows);
            }
            for (WindowSubject<T> s : values) {
                s.observer.onNext(t);
            }
        }
        @Override
        public void onError(Throwable e) {
            try {
                List<WindowSubject<T>> values;
                synchronized (lock) {
                    if (done) {
                        return;
                    }
                    // done and the cleared list change together under the lock. A racing
                    // removeWindow then finds nothing, and each window gets exactly one terminal
                    // signal.
                    done = true;
                    values = new ArrayList<WindowSubject<T>>(windows);
                    windows.clear();
                }
                for (WindowSubject<T> s : values) {
                    s.observer.onError(e);
                }
                
                child.onError(e);
            } finally {
                // The finally block cancels the opener and all closers even if a window or the
                // child throws.
                subscriptions.unsubscribe();
            }
        }
        @Override
        public void onCompleted() {
            try {
                List<WindowSubject<T>> values;
                synchronized (lock) {
                    if (done) {
                        return;
                    }
                    done = true;
                    values = new ArrayList<WindowSubject<T>>(windows);
                    windows.clear();
                }
                for (WindowSubject<T> s : values) {
                    s.observer.onCompleted();
                }
                
                child.onCompleted();
            } finally {
                subscriptions.unsubscribe();
            }
        }
        @Override
        public void onStart() {
            // There is no backpressure toward the source, and values are pushed into windows as
            // they arrive.
            request(Long.MAX_VALUE);
        }
        /** Create a new window. 
         * @return the new window
         */
        public WindowSubject<T> newWindow() {
            // A UnicastSubject accepts a single subscriber and holds values until it subscribes.
            UnicastSubject<T> uw = UnicastSubject.create();
            WindowSubject<T> ws = new WindowSubject<T>(uw, uw);
            return ws;
        }
        
        /**
         * Open a new window.
         * @param u the token identifying the window
         */
        public void openWindow(U u) {
            // The window is built before taking the lock. One created after done is simply
            // discarded.
            final WindowSubject<T> ws = newWindow();
            synchronized (lock) {
                if (done) {
                    return;
                }
                windows.add(ws);
            }
            // The window is registered before it is emitted, so values arriving before the child
            // subscribes are held.
            child.onNext(ws.window);
            
            Observable<? extends V> closing;
            try {
                // A throwing selector ends everything through onError, and the window already
                // emitted receives that error.
                closing = windowSelector.call(u);
            } catch (Throwable ex) {
                onError(ex);
                return;
            }
            
            WindowRemover remove = new WindowRemover(this, ws);
            // The closer's subscription joins the composite so that termination cancels it.
            subscriptions.add(remove);
            closing.subscribe(remove);
        }
        /**
         * Remove the given window from the current windows because its closing Observable fired.
         * @param window the window represented by its observer and related data
         */
        public void removeWindow(WindowSubject<T> window) {
            boolean found = false;
            synchronized (lock) {
                if (done) {
                    return;
                }

                Iterator<WindowSubject<T>> it = windows.iterator();
                while (it.hasNext()) {
                    // Compared by identity, so only this exact window is removed.
                    if (it.next() == window) {
                        found = true;
                        it.remove();
                        break;
                    }
                }
            }
            // Completion runs outside the lock, and only if the window was still open, so a window
            // is never completed twice.
            if (found) {
                window.observer.onCompleted();
            }
        }
    }
    /**
     * Container of a window's observer and its observable.
     */
    static final class WindowSubject<T> {
        /** The serialized observer pushing values into the window. */
        public final Observer<T> observer;
        /** The runtime representation of the window. */
        public final Observable<T> window;
        /**
         * Constructor.
         * @param observer the observer representing the window
         * @param window the observable representing the window
         */
        public WindowSubject(Observer<T> observer, Observable<T> window) {
            // Serialized because source values and the closing signal can come from different
            // threads.
            this.observer = new SerializedObserver<T>(observer);
            this.window = window;
        }
    }
}
