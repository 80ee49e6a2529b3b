package unnamed;

import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * An enter, exit or attention animation for a dialog's content view (the dialog module's animator
 * base). Subclasses put their animators into animatorSet in prepareAnimator; start resets the view,
 * applies duration, delay and interpolator, and plays them.
 */
public abstract class AnimatorEffects {

    public AnimatorSet animatorSet = new AnimatorSet();
    public long duration = 500;
    public long delay;
    public Interpolator interpolator;

    public abstract void prepareAnimator(View view);

    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    public void start(View view) {
        reset(view);
        prepareAnimator(view);
        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(delay);
        if (interpolator != null) {
            animatorSet.setInterpolator(interpolator);
        }
        animatorSet.start();
    }

    /** Puts the view back to its resting state before an animation. */
    public static void reset(View view) {
        view.setAlpha(1);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setRotation(0);
        view.setRotationY(0);
        view.setRotationX(0);
    }
}
