/*
 * Copies each frame of a ValueAnimator into the fragment's coupon count text view, turning the
 * animated value into a string by joining it to an empty string.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.draratra.uisdk.fragment.IndexFragment;

public class AnimatedTextUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final IndexFragment fragment;

    public AnimatedTextUpdater(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        IndexFragment.getCouponCountText(fragment).setText(animation.getAnimatedValue() + "");
    }
}
