/*
 * Declares a fluent load step for an image request, with one overload for each kind of source:
 * bitmap, URI, file, resource id, any model, URL, bytes, drawable and string path. Each returns
 * the builder type T so that further options can be chained.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import java.io.File;
import java.net.URL;

public interface ImageRequestBuilder<T> {

    @CheckResult
    @NonNull
    T loadFromBitmap(@Nullable Bitmap bitmap);

    @CheckResult
    @NonNull
    T loadFromUri(@Nullable Uri uri);

    @CheckResult
    @NonNull
    T loadFromFile(@Nullable File file);

    @CheckResult
    @NonNull
    T loadFromResource(@Nullable @DrawableRes @RawRes Integer resourceId);

    @CheckResult
    @NonNull
    T loadFromObject(@Nullable Object model);

    @CheckResult
    @Deprecated
    T loadFromUrl(@Nullable URL url);

    @CheckResult
    @NonNull
    T loadFromBytes(@Nullable byte[] model);

    @CheckResult
    @NonNull
    T loadFromDrawable(@Nullable Drawable drawable);

    @CheckResult
    @NonNull
    T load(@Nullable String path);

}
