package unnamed;

import android.animation.ValueAnimator;

import com.draratra.uisdk.fragment.IndexAppFragment;

/** Writes each frame of the home's coupon count animation into its text. */
public class BadgeAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final IndexAppFragment fragment;

    public BadgeAnimatorUpdateListener(IndexAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        fragment.countText.setText(animation.getAnimatedValue() + "");
    }
}
