/*
 * Forwards an animator's start, end and cancel events to the inAnimListener of its BaseDialog. The
 * field is read again at every event, so a listener set or cleared between events takes effect at
 * once.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class DialogAnimatorListener extends AnimatorListenerAdapter {
    public final BaseDialog owner;

    public DialogAnimatorListener(BaseDialog baseDialog) {
        this.owner = baseDialog;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (this.owner.inAnimListener != null) {
            this.owner.inAnimListener.onStart();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (this.owner.inAnimListener != null) {
            this.owner.inAnimListener.onEnd();
        }
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel, so a cancelled animation delivers
     * onCancel followed by onEnd.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        if (this.owner.inAnimListener != null) {
            this.owner.inAnimListener.onCancel();
        }
    }
}
