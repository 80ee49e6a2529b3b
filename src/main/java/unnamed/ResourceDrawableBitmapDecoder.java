/*
 * Decodes Android resource Uris into Bitmaps in two steps. First the drawable loader turns the Uri
 * into a Drawable at the requested width and height. Then the converter renders that Drawable into
 * a Bitmap, with the bitmap pool passed along to it.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ResourceDrawableBitmapDecoder implements ResourceDecoder<Uri, Bitmap> {
    public final DrawableLoader drawableDecoder;
    public final BitmapPool bitmapPool;

    public ResourceDrawableBitmapDecoder(DrawableLoader drawableDecoder, BitmapPool bitmapPool) {
        this.drawableDecoder = drawableDecoder;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean handles(@NonNull Uri source, @NonNull RequestOptions options) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(source.getScheme());
    }

    @Nullable
    @Override
    public ResourceHolder<Bitmap> decode(@NonNull Uri source, int width, int height,
                                   @NonNull RequestOptions options) {
        ResourceHolder<Drawable> drawableResource = drawableDecoder.decode(source, width, height, options);
        // Without a drawable there is nothing to convert, so null is returned and the converter is
        // never called.
        if (drawableResource == null) {
            return null;
        }
        Drawable drawable = drawableResource.get();
        return DrawableBitmapConverter.convert(bitmapPool, drawable, width, height);
    }
}
