/*
 * Holds two Option constants, each made by Option.a from a qualified key string and a value:
 * DecodeFormat.DEFAULT for one and false for the other.
 */
package unnamed;

import com.bumptech.glide.load.DecodeFormat;

public final class GifOptions {

	public static final Option<DecodeFormat> DECODE_FORMAT =
			Option.a(
					"com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);

	public static final Option<Boolean> DISABLE_ANIMATION =
			Option.a("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);

}
