package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.draratra.uisdk.weight.SignInDialog;

/** The sign-in dialog goes once its closing animation has ended. */
public class DismissAnimationListener extends AnimatorListenerAdapter {
    public final SignInDialog dialog;

    public DismissAnimationListener(SignInDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        dialog.dismissSafely();
    }
}
