/*
 * Shake effect that animates translationY with a five-cycle interpolator and a duration of 1000.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.CycleInterpolator;

/**
 * 震动
 */
public class ShakeAnimator extends AnimatorEffects {

    public ShakeAnimator(){
        this.duration = 1000;
    }

    @Override
    public void prepareAnimator(View view) {
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", -10, 10);
        // The fraction swings between -1 and 1, so translationY oscillates around -10.
        translationY.setInterpolator(new CycleInterpolator(5));

        animatorSet.playTogether(translationY);
    }
}
