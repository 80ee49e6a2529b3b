/*
 * Runnable that animates a SmartRefreshLayout from its field e toward fraction times its field la
 * over duration milliseconds, slowing as it ends.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScrollAnimator implements Runnable {

    public final SmartRefreshLayout layout;
    public final float fraction;
    public final int duration;

    public ScrollAnimator(SmartRefreshLayout smartRefreshLayout, float fraction, int duration) {
        this.layout = smartRefreshLayout;
        this.fraction = fraction;
        this.duration = duration;
    }

    @Override
    public void run() {
        // Example: la 300 with fraction 0.5 targets 150, and fraction 0.333 targets 99 because the
        // cast truncates. The new animator replaces whatever layout.Na held.
        layout.Na = ValueAnimator.ofInt(layout.e, (int) (layout.la * fraction));
        layout.Na.setDuration(duration);
        layout.Na.setInterpolator(new DecelerateInterpolator());
        // Update and lifecycle callbacks go to helper listeners that receive this runnable.
        layout.Na.addUpdateListener(new ScrollAnimatorUpdateListener(this));
        layout.Na.addListener(new ScrollAnimatorListener(this));
        layout.Na.start();
    }
}
