/*
 * Delivers one event to a dispatcher listener's outer object when run, unless that listener has
 * been canceled by the time the runnable executes.
 */
package unnamed;

public class ListenerRunnable implements Runnable {
    public final EventDispatcher.Listener listener;
    public final DispatchEvent item;

    public ListenerRunnable(EventDispatcher.Listener listener, DispatchEvent item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void run() {
        if (EventDispatcher.Listener.isCanceled(listener)) {
            return;
        }
        EventDispatcher.deliver(listener.outer, item);
    }
}
