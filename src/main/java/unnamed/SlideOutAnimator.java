/*
 * Slide-out effect: the target rises and fades out at the same time.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

public class SlideOutAnimator extends AnimatorEffects {

    @Override
    public void prepareAnimator(View target) {
        DisplayMetrics dm = target.getContext().getResources().getDisplayMetrics();
        // Moves up 250 dp converted to pixels, starting from translation 0; at density 2.0 that
        // ends at -500 px.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(target, "translationY", 0f, -250 * dm.density);

        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", 1.f, 0.f);

        animatorSet.playTogether(translationY, alpha);
    }

}
