package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.draratra.uisdk.weight.dialog.BottomChooseDialog;

/** Dismisses the bottom sheet once its slide-down has ended. */
public class BottomChooseDismissAnimatorListener extends AnimatorListenerAdapter {
    public final BottomChooseDialog dialog;

    public BottomChooseDismissAnimatorListener(BottomChooseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.dismiss();
    }
}
