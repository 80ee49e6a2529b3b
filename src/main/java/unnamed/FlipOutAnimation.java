/*
 * Flip-out effect that rotates the target from 0 to 90 degrees around Y while fading alpha from 1
 * to 0.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

public class FlipOutAnimation extends AnimatorEffects {
    @Override public void prepareAnimator(View target) {
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(target, "rotationY", 0, 90),
            ObjectAnimator.ofFloat(target, "alpha", 1, 0)
        );
    }
}
