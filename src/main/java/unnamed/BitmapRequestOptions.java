/*
 * Builds option objects for Bitmap results through chained calls that return this type. Each
 * static factory creates a fresh instance and delegates to an instance method. The transform,
 * size, default and Drawable variants all end in applyDrawableTransform, which wraps a Drawable
 * transition in gj and hands it to the inherited a(...). withBitmapTransform instead passes its
 * lj<Bitmap> straight to a(...), unwrapped.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

public final class BitmapRequestOptions
		extends Cd<BitmapRequestOptions, Bitmap> {

	@NonNull
	public static BitmapRequestOptions withTransform(
			@NonNull hj drawableTransitionFactory) {
		BitmapRequestOptions options = new BitmapRequestOptions();
		return options.applyTransform(drawableTransitionFactory);
	}

	@NonNull
	public BitmapRequestOptions applyTransform(
			@NonNull hj drawableTransitionFactory) {
		return applyDrawableTransform(drawableTransitionFactory);
	}

	@NonNull
	public static BitmapRequestOptions withTransformOption(
			@NonNull hj.a factoryBuilder) {
		BitmapRequestOptions options = new BitmapRequestOptions();
		return options.setViewAnimation(factoryBuilder);
	}

	@NonNull
	public static BitmapRequestOptions withSizeLimitStatic(int overrideSize) {
		BitmapRequestOptions options = new BitmapRequestOptions();
		return options.withSizeLimit(overrideSize);
	}

	@NonNull
	public BitmapRequestOptions withSizeLimit(int overrideSize) {
		// The size goes into a new hj.a, so withSizeLimitStatic(300) becomes setViewAnimation(new
		// hj.a(300)).
		return setViewAnimation(
				new hj.a(overrideSize));
	}

	@NonNull
	public BitmapRequestOptions setViewAnimation(
			@NonNull hj.a builder) {
		// The cast is unchecked because generic types are erased, so no type check on the
		// builder's product happens at this line.
		return applyDrawableTransform((lj<Drawable>) builder.a());
	}

	@NonNull
	public static BitmapRequestOptions withDefaultTransform() {
		BitmapRequestOptions options = new BitmapRequestOptions();
		return options.self();
	}

	@NonNull
	public BitmapRequestOptions self() {
		// Uses a builder made with no arguments; it follows the same path that withSizeLimit takes
		// with a size.
		return setViewAnimation(new hj.a());
	}

	@NonNull
	public static BitmapRequestOptions withBitmapTransform(
			@NonNull lj<Bitmap> resultListener2) {
		BitmapRequestOptions options = new BitmapRequestOptions();
		return options.a(resultListener2);
	}

	@NonNull
	public static BitmapRequestOptions withDrawableTransform(
			@NonNull lj<Drawable> resultListener2) {
		return new BitmapRequestOptions().applyDrawableTransform(resultListener2);
	}

	@NonNull
	public BitmapRequestOptions applyDrawableTransform(@NonNull lj<Drawable>
			                                                   drawableTransition) {
		// Every Drawable transition reaches the inherited a(...) through this gj wrapper.
		return a(new gj(drawableTransition));
	}
}
