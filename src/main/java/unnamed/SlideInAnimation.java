/*
 * Slides a view down into place while fading it in, with both animations running at once.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

public class SlideInAnimation extends AnimatorEffects {
    @Override
    public void prepareAnimator(View view) {
        DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
        // Starts 250 dp above its place, e.g. -750 px at density 3.0, and at 0.2 alpha.
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", -250.0F * metrics.density, 0.0F), ObjectAnimator.ofFloat(view, "alpha", 0.2F, 1.0F));
    }
}
