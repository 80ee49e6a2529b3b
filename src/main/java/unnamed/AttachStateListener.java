/*
 * Forwards a view's window attach and detach events to an AttachableTarget as onAttached and
 * onDetached, ignoring which view fired them.
 */
package unnamed;

import android.view.View;

public class AttachStateListener implements View.OnAttachStateChangeListener {

    public final AttachableTarget target;

    public AttachStateListener(AttachableTarget target) {
        this.target = target;
    }


    @Override
    public void onViewAttachedToWindow(View v) {
        target.onAttached();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        target.onDetached();
    }
}
