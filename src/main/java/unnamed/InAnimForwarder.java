/*
 * Forwards the start and end callbacks of an Animation to the dialog's inAnimListener. The
 * listener is read at each callback, so one set after construction is still called, and repeat
 * callbacks are ignored.
 */
package unnamed;

import android.view.animation.Animation;

public class InAnimForwarder implements Animation.AnimationListener {
    public final BaseDialog owner;

    public InAnimForwarder(BaseDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if(owner.inAnimListener != null) {
            owner.inAnimListener.onAnimEnd();
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if(owner.inAnimListener != null) {
            owner.inAnimListener.onAnimStart();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
