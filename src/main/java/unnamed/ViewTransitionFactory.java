/*
 * Picks the listener to run when a Glide load is ready, built from an animation given directly, an
 * animation resource id, or a factory. Results served from the memory cache, and any result after
 * the first resource, get NoTransition. Otherwise one AnimatingRequestListener is created lazily
 * and reused for later calls.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.load.DataSource;

public class ViewTransitionFactory<R> implements ResultListener2<R> {

    public final AnimatingRequestListener.AnimationFactory animationFactory;
    /**
     * Created by build the first time it is needed and shared by all later animated results of
     * this factory.
     */
    public       ResourceReadyListener<R> transition;

    public ViewTransitionFactory(Animation animation) {
        this(new ConstantAnimationFactory(animation));
    }

    public ViewTransitionFactory(int animationId) {
        this(new ResourceAnimationFactory(animationId));
    }

    public ViewTransitionFactory(AnimatingRequestListener.AnimationFactory animationFactory) {
        this.animationFactory = animationFactory;
    }

    @Override
    public ResourceReadyListener<R> build(DataSource dataSource, boolean isFirstResource) {
        if (dataSource == DataSource.MEMORY_CACHE || !isFirstResource) {
            return NoTransition.getTransition();
        }
        if (transition == null) {
            transition = new AnimatingRequestListener<>(animationFactory);
        }
        return transition;
    }

    private static class ConstantAnimationFactory
            implements AnimatingRequestListener.AnimationFactory {
        public final Animation animation;

        public ConstantAnimationFactory(Animation animation) {
            this.animation = animation;
        }

        @Override
        public Animation create(Context context) {
            // Returns the same Animation instance on every call.
            return animation;
        }
    }

    private static class ResourceAnimationFactory
            implements AnimatingRequestListener.AnimationFactory {
        public final int animationId;

        public ResourceAnimationFactory(int animationId) {
            this.animationId = animationId;
        }

        @Override
        public Animation create(Context context) {
            // Loads a fresh Animation from the resource id on each call, using the given context.
            return AnimationUtils.loadAnimation(context, animationId);
        }
    }
}
