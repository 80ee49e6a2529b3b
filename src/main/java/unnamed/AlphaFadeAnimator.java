/*
 * Fade-in effect: adds to the inherited animatorSet one animator that moves the view's alpha from
 * 0 to 1, played together with the set's other animators.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 透明度淡入
 * 
 */
public class AlphaFadeAnimator extends AnimatorEffects {
    @Override
    public void prepareAnimator(View view) {
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
    }
}
