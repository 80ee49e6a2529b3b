/*
 * Collapses a target view. Each frame sets the view's height to targetHeight minus the elapsed
 * share; the final frame hides the view, marks the layout closed and notifies the collapse
 * listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.telrotro.andbase.widget.ExpandableLayout;

public class ExpandCollapseAnimation extends Animation {
    public final ExpandableLayout layout;
    public final int targetHeight;
    public final View target;

    public ExpandCollapseAnimation(final ExpandableLayout layout, final View target, final int targetHeight) {
        this.layout = layout;
        this.target = target;
        this.targetHeight = targetHeight;
    }

    @Override
    public void applyTransformation(final float interpolatedTime, final Transformation t) {
        // Only an interpolatedTime of exactly 1.0 counts as the end. The height keeps the value
        // from the last earlier frame, and GONE removes the view from layout.
        if (1.0f == interpolatedTime) {
            this.target.setVisibility(View.GONE);
            this.layout.isOpened = false;
            if (null != this.layout.mOnExpandLayoutCollapseListener) {
                this.layout.mOnExpandLayoutCollapseListener.onCollapse(true);
            }
        } else {
            final ViewGroup.LayoutParams targetLayoutParams = this.target.getLayoutParams();
            // Example with targetHeight 200 and interpolatedTime 0.25: 200 - (int) 50.0 = 150. The
            // int cast truncates any fraction.
            targetLayoutParams.height = this.targetHeight - (int) (this.targetHeight * interpolatedTime);
            this.target.requestLayout();
            this.layout.headerLayout.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
