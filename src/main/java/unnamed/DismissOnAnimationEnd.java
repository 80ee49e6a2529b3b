package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.draratra.uisdk.weight.PicDialog;

public class DismissOnAnimationEnd extends AnimatorListenerAdapter {
	public final PicDialog dialog;

	public DismissOnAnimationEnd(PicDialog dialog) {
		this.dialog = dialog;
	}


	@Override
	public void onAnimationEnd(Animator animator) {
		super.onAnimationEnd(animator);
		// Dismisses only after the animation ends, so the exit animation plays in full.
		dialog.dismiss();
	}
}
