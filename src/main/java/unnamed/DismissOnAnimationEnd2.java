/*
 * Animator listener that dismisses its BottomDialog when the animation ends, so the dialog stays
 * on screen until the animation has finished.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.draratra.uisdk.weight.BottomDialog;

public class DismissOnAnimationEnd2 extends AnimatorListenerAdapter {
    public final BottomDialog dialog;

    public DismissOnAnimationEnd2(BottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.dialog.dismiss();
    }
}
