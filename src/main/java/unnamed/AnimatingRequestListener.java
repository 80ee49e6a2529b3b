/*
 * Plays a new animation on the target's view each time a resource is ready, clearing any animation
 * already running on that view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

public class AnimatingRequestListener<R> implements ResourceReadyListener<R> {
    public final AnimationFactory animationFactory;

    public AnimatingRequestListener(AnimationFactory animationFactory) {
        this.animationFactory = animationFactory;
    }
    @Override
    public boolean animate(R anyResource, ResourceReadyListener.ViewHolder target) {
        View view = target.getView();
        if (view != null) {
            // The old animation is cleared first so the new one replaces it instead of running on
            // top of it.
            view.clearAnimation();

            // Each call asks the factory for a new Animation, built with the view's own context.
            Animation animation = animationFactory.create(view.getContext());
            view.startAnimation(animation);
        }
        // Returns false whether or not the target had a view.
        return false;
    }

    interface AnimationFactory {
        Animation create(Context context);
    }
}
