/*
 * Animates a view into place with a fade, a scale-up and a drop from above, all together; the
 * constructor sets the inherited field b to 600.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

public class ZoomInAnimator extends Fk {

	public ZoomInAnimator() {
		super();
		this.b = 600;
	}

	@Override
	public void b(View target) {
		// measure(0,0) uses unspecified specs, so this gives the view's natural height even before
		// layout; that height is the starting offset above the final position.
		target.measure(0,0);
		int height = target.getMeasuredHeight();
		// Each property has three keyframes. Alpha reaches 1 by the midpoint, scale goes 0.1 then
		// 0.475 then 1, and Y passes below its final position before settling. For example, a
		// height of 200 moves through -200, 60, 0.
		a.playTogether(
				ObjectAnimator.ofFloat(
						target,
						"alpha",new float[] {0.0f, 1.0f, 1.0f}),
				ObjectAnimator.ofFloat(
						target,
						"scaleX", new float[]{0.1F, 0.475f, 1.000f}),
				ObjectAnimator.ofFloat(
						target,
						"scaleY", new float[]{0.1F, 0.475f, 1.000f}),
				ObjectAnimator.ofFloat(
						target,
						"translationY", new float[]{-height, 60, 0})
				);

	}
}
