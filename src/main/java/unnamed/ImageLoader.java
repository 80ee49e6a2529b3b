package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Image loading over Glide, dp conversion, and the application context holder.
 * The Application calls {@link #init(Context)} first thing in onCreate.
 */
public class ImageLoader {

    private static Context appContext;

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    public static Context getContext() {
        return appContext;
    }

    public static Glide get(Context context) {
        return Glide.get(context);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** Scheme-relative urls ("//host/x.png", as Taobao sends them) get "https:" in front. */
    public static String formatUrl(String url) {
        if (url != null && url.startsWith("//")) {
            return "https:" + url;
        }
        return url;
    }

    /** Glide refuses destroyed activities; such loads are dropped. */
    private static boolean unusable(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    /**
     * The full form the others go through. placeholder/error <= 0 mean none; radius > 0 rounds the
     * corners given by cornerType (all when null); thumbUrl is shown until url arrives; size, when
     * both entries are positive, fixes the decoded size.
     */
    public static void loadImage(Context context, Object model, int placeholder, int error, int radius,
                                 RoundedCornersTransformation.CornerType cornerType, String thumbUrl,
                                 RequestListener<Drawable> listener, ImageView.ScaleType scaleType, int[] size,
                                 Transformation<Bitmap> transformation, RequestListener<Drawable> listener2,
                                 ImageView view) {
        if (view == null || unusable(context)) {
            return;
        }
        if (scaleType != null) {
            view.setScaleType(scaleType);
        }
        RequestOptions options = new RequestOptions();
        if (placeholder > 0) {
            options = options.placeholder(placeholder);
        }
        if (error > 0) {
            options = options.error(error);
        }
        List<Transformation<Bitmap>> transforms = new ArrayList<>();
        if (radius > 0 || transformation != null) {
            // An explicit transform replaces the one Glide derives from the scale type, so it is kept first.
            if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                transforms.add(new CenterCrop());
            } else if (scaleType == ImageView.ScaleType.FIT_CENTER) {
                transforms.add(new FitCenter());
            }
        }
        if (radius > 0) {
            transforms.add(new RoundedCornersTransformation(radius, 0,
                    cornerType == null ? RoundedCornersTransformation.CornerType.ALL : cornerType));
        }
        if (transformation != null) {
            transforms.add(transformation);
        }
        if (transforms.size() == 1) {
            options = options.transform(transforms.get(0));
        } else if (transforms.size() > 1) {
            options = options.transform(new MultiTransformation<>(transforms));
        }
        if (size != null && size.length > 1 && size[0] > 0 && size[1] > 0) {
            options = options.override(size[0], size[1]);
        }
        Object source = model instanceof String ? formatUrl((String) model) : model;
        RequestBuilder<Drawable> builder = Glide.with(context).load(source).apply(options);
        if (!TextUtils.isEmpty(thumbUrl)) {
            builder = builder.thumbnail(Glide.with(context).load(formatUrl(thumbUrl)).apply(options));
        }
        if (listener != null) {
            builder = builder.addListener(listener);
        }
        if (listener2 != null) {
            builder = builder.addListener(listener2);
        }
        builder.into(view);
    }

    public static void loadImage(Context context, String url, int placeholder, int error, int radius,
                                 RoundedCornersTransformation.CornerType cornerType, String thumbUrl,
                                 RequestListener<Drawable> listener, ImageView.ScaleType scaleType, int[] size,
                                 Transformation<Bitmap> transformation, ImageView view) {
        loadImage(context, url, placeholder, error, radius, cornerType, thumbUrl, listener, scaleType, size,
                transformation, null, view);
    }

    public static void loadImage(Context context, String url, int placeholder, ImageView view) {
        loadImage(context, url, placeholder, placeholder, 0, null, null, null, null, null, null, null, view);
    }

    public static void loadImage(Context context, String url, int placeholder, ImageView.ScaleType scaleType,
                                 ImageView view) {
        loadImage(context, url, placeholder, placeholder, 0, null, null, null, scaleType, null, null, null, view);
    }

    public static void loadImage(Context context, String url, int placeholder, int radius,
                                 ImageView.ScaleType scaleType, ImageView view) {
        loadImage(context, url, placeholder, placeholder, radius, null, null, null, scaleType, null, null, null, view);
    }

    public static void loadImage(Context context, String url, int placeholder, int radius,
                                 RoundedCornersTransformation.CornerType cornerType, String thumbUrl,
                                 RequestListener<Drawable> listener, ImageView view) {
        loadImage(context, url, placeholder, placeholder, radius, cornerType, thumbUrl, listener, null, null, null,
                null, view);
    }

    /** A local drawable, e.g. a dialog background with only its top corners rounded. */
    public static void loadImage(Context context, int resId, ImageView.ScaleType scaleType,
                                 RequestListener<Drawable> listener, Transformation<Bitmap> transformation, int radius,
                                 RoundedCornersTransformation.CornerType cornerType, ImageView view) {
        loadImage(context, (Object) resId, 0, 0, radius, cornerType, null, listener, scaleType, null,
                transformation, null, view);
    }

    /** Loads a bitmap into target; listener hears of failures. */
    public static void loadImage(Context context, String url, Target<Bitmap> target, RequestListener<Bitmap> listener) {
        if (unusable(context)) {
            return;
        }
        Glide.with(context).asBitmap().load(formatUrl(url)).listener(listener).into(target);
    }

    public static void loadTransformedImage(Context context, String url, int placeholder, int radius,
                                            RoundedCornersTransformation.CornerType cornerType, String thumbUrl,
                                            RequestListener<Drawable> listener, ImageView.ScaleType scaleType,
                                            ImageView view) {
        loadImage(context, url, placeholder, placeholder, radius, cornerType, thumbUrl, listener, scaleType, null,
                null, null, view);
    }

    public static void load(Context context, String url, int placeholder, ImageView view) {
        loadImage(context, url, placeholder, view);
    }

    public static void load(Context context, String url, int placeholder, ImageView.ScaleType scaleType, ImageView view) {
        loadImage(context, url, placeholder, scaleType, view);
    }

    public static void display(Context context, String url, int placeholder, ImageView view) {
        loadImage(context, url, placeholder, view);
    }

    public static void displayImage(Context context, String url, int placeholder, ImageView view) {
        loadImage(context, url, placeholder, view);
    }

    public static void displayImage(Context context, String url, int placeholder, ImageView.ScaleType scaleType,
                                    ImageView view) {
        loadImage(context, url, placeholder, scaleType, view);
    }

    public static void displayImageSimple(Context context, String url, int placeholder, ImageView view) {
        loadImage(context, url, placeholder, view);
    }

    public static void loadInto(Context context, String url, int placeholder, ImageView view) {
        loadImage(context, url, placeholder, view);
    }

    public static void loadIcon(Context context, String url, int placeholder, ImageView view) {
        loadImage(context, url, placeholder, view);
    }

    public static void b(Context context, String url, int placeholder, ImageView view) {
        loadImage(context, url, placeholder, view);
    }

    public static void loadScaled(Context context, String url, int placeholder, ImageView.ScaleType scaleType,
                                  ImageView view) {
        loadImage(context, url, placeholder, scaleType, view);
    }

    public static void loadScaledImage(Context context, String url, int placeholder, ImageView.ScaleType scaleType,
                                       ImageView view) {
        loadImage(context, url, placeholder, scaleType, view);
    }

    public static void loadWithScaleType(Context context, String url, int placeholder, ImageView.ScaleType scaleType,
                                         ImageView view) {
        loadImage(context, url, placeholder, scaleType, view);
    }

    /** Avatars are cropped to a circle. */
    public static void loadAvatar(Context context, String url, int placeholder, ImageView view) {
        loadImage(context, url, placeholder, placeholder, 0, null, null, null, null, null, new CircleCrop(), null, view);
    }

    public static void loadRounded(Context context, String url, int placeholder, int radius, ImageView view) {
        loadImage(context, url, placeholder, placeholder, radius, null, null, null, ImageView.ScaleType.CENTER_CROP,
                null, null, null, view);
    }

    public static void loadRoundImage(Context context, String url, int placeholder, int radius, ImageView view) {
        loadRounded(context, url, placeholder, radius, view);
    }

    /** Loads the bitmap of url into target, which sizes the views itself (e.g. video covers). */
    public static void a(Context context, String url, Target<Bitmap> target) {
        if (unusable(context)) {
            return;
        }
        Glide.with(context).asBitmap().load(formatUrl(url)).into(target);
    }

    public static void loadSize(Context context, String url, Target<Bitmap> target) {
        a(context, url, target);
    }

    public static void loadWithCallback(Context context, String url, Target<Bitmap> target) {
        a(context, url, target);
    }
}
