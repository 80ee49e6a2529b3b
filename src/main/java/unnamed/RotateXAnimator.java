/*
 * Adds to the shared animatorSet an animation that rotates the view about its X axis from 90
 * degrees back to 0.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

public class RotateXAnimator extends AnimatorEffects {
    @Override
    public void prepareAnimator(View view) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotationX", 90, 0)
                ;
        animatorSet.playTogether(anim);
    }
}
