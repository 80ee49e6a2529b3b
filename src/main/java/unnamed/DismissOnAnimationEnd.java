/*
 * Animator listener that dismisses its dialog once the animation ends, so the animation plays out
 * before the dialog closes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;


public class DismissOnAnimationEnd extends AnimatorListenerAdapter {
	public final Dialog dialog;

	public DismissOnAnimationEnd(Dialog dialog) {
		this.dialog = dialog;
	}


	@Override
	public void onAnimationEnd(Animator animator) {
		super.onAnimationEnd(animator);
		dialog.dismiss();
	}
}
