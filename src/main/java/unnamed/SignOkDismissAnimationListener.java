package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.draratra.uisdk.weight.SignOKDialog;

/** The signed-in dialog goes once its closing animation has ended. */
public class SignOkDismissAnimationListener extends AnimatorListenerAdapter {
    public final SignOKDialog dialog;

    public SignOkDismissAnimationListener(SignOKDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        dialog.dismissSafely();
    }
}
