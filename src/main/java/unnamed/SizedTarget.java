/*
 * Abstract target that reports fixed dimensions supplied at construction. The no-argument
 * constructor stores Integer.MIN_VALUE for both. b(...) checks the stored pair with Fj.b and
 * throws IllegalArgumentException if the check fails; otherwise it passes the pair to the callback
 * at once. a(...) does nothing.
 */
package unnamed;

import android.support.annotation.NonNull;

@Deprecated
public abstract class SizedTarget<Z> extends Ni<Z> {

	public final int overrideWidth;
	public final int overrideHeight;

	public SizedTarget() {
		this(Integer.MIN_VALUE, Integer.MIN_VALUE);
	}

	public SizedTarget(int width, int height) {
		this.overrideWidth = width;
		this.overrideHeight = height;
	}


	@Override
	public final void b(@NonNull aj sizeReadyCallback) {
		// On failure the exception replaces the callback, so the callback is never called.
		if (!Fj.b(overrideWidth, overrideHeight)) {
			throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
					+ " width: " + overrideWidth + " and height: " + overrideHeight
					+ ", either provide dimensions in the constructor or" + " call override()");
		}
		sizeReadyCallback.a(overrideWidth, overrideHeight);
	}

	@Override
	public void a(@NonNull aj cb) {
		// Do nothing.
	}
}
