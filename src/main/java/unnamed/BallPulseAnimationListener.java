/*
 * Feeds each animator tick into one slot of the footer's h array, so listeners with different
 * indexes can drive separate values of one footer, then asks for a redraw.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

public class BallPulseAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final BallPulseFooter footer;
    public final int index;
    public final View view;

    public BallPulseAnimationListener(final BallPulseFooter footer, final int index, final View view) {
        this.footer = footer;
        this.index = index;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        this.footer.h[this.index] = (float) animation.getAnimatedValue();
        // postInvalidate can be called from any thread.
        this.view.postInvalidate();
    }
}
