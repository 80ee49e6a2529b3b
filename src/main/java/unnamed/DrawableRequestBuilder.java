/*
 * Fluent builder for drawable requests. Every method ends in the inherited transition call, either
 * directly or through applyOptions. Options come from a ready transition factory, from a factory
 * Builder that is built on the spot, or from a resource id wrapped in a new Builder. Each static
 * factory starts from a new instance.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

public final class DrawableRequestBuilder extends RequestBuilder<DrawableRequestBuilder, Drawable> {


    @NonNull
    public static DrawableRequestBuilder ofOptions(@NonNull DrawableTransitionFactory options) {
        return new DrawableRequestBuilder().applyOptions(options);
    }

    @NonNull
    public static DrawableRequestBuilder ofResource(int resourceId) {
        return new DrawableRequestBuilder().applyResource(resourceId);
    }

    @NonNull
    public static DrawableRequestBuilder create() {
        // This is not a bare instance: self() applies a factory built from a no-argument Builder.
        return new DrawableRequestBuilder().self();
    }


    @NonNull
    public DrawableRequestBuilder applyOptions(@NonNull DrawableTransitionFactory option) {
        return transition(option);
    }

    @NonNull
    public static DrawableRequestBuilder ofBuilder(@NonNull DrawableTransitionFactory.Builder builder) {
        return new DrawableRequestBuilder().setViewAnimation(builder);
    }

    @NonNull
    public DrawableRequestBuilder setViewAnimation(@NonNull DrawableTransitionFactory.Builder builder) {
        return applyOptions(builder.build());
    }


    @NonNull
    public DrawableRequestBuilder self() {
        return setViewAnimation(new DrawableTransitionFactory.Builder());
    }

    @NonNull
    public static DrawableRequestBuilder ofTarget(@NonNull ResultListener2<Drawable> target) {
        // The listener goes straight to transition and skips the factory path.
        return new DrawableRequestBuilder().transition(target);
    }

    @NonNull
    public DrawableRequestBuilder applyResource(int resId) {
        return setViewAnimation(new DrawableTransitionFactory.Builder(resId));
    }


}
