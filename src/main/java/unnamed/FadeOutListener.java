package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End of a dialog's 300 ms fade-out (VideoDoneDialog, VideoDoneDialog2): the dialog goes, and the
 * next queued dialog may show.
 */
public class FadeOutListener extends AnimatorListenerAdapter {
    public final BaseDialog3 dialog;

    public FadeOutListener(BaseDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.dismissSafely();
    }
}
