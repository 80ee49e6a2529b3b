/*
 * On each animation frame writes the animator's current value as text into SignIndexFragment's
 * time count view.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.draratra.uisdk.fragment.SignIndexFragment;

public class SignAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final SignIndexFragment fragment;

    public SignAnimatorListener(SignIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is cast to Integer, so the animator must produce ints.
        SignIndexFragment.getTimeCountText(this.fragment).setText(String.valueOf(((Integer) animation.getAnimatedValue()).intValue()));
    }
}
