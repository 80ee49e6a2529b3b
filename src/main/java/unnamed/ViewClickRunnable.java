/*
 * Runnable that passes the stored View to the stored callback when run, and does nothing if the
 * callback is null.
 */
package unnamed;

import android.view.View;

public final class ViewClickRunnable implements Runnable {

    public final ViewCallbackDispatcher.Callback r;
    public final View v;

    public ViewClickRunnable(ViewCallbackDispatcher.Callback r, View v) {
        this.r = r;
        this.v = v;
    }

    @Override
    public void run() {
        if (r != null) {
            r.onView(v);
        }
    }
}
