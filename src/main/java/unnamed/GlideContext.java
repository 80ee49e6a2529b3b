/*
 * Application-scoped context that bundles the image-loading components (array pool, registry,
 * engine, target and options factories, default transitions and log level) for request code to
 * read. Every field is set once in the constructor. The only logic is looking up default
 * transition options by class.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.widget.ImageView;

import com.bumptech.glide.Registry;

import java.util.Map;

public class GlideContext extends ContextWrapper {
    @VisibleForTesting
    public static final TransitionOptions<?, ?> DEFAULT_TRANSITION_OPTIONS;
    public final ArrayPool arrayPool;
    public final Registry registry;
    public final ImageViewTargetFactory imageViewTargetFactory;
    public final RequestOptionsFactory requestOptionsFactory;
    public final int logLevel;
    public final Map<Class<?>, TransitionOptions<?, ?>> defaultTransitionOptions;
    public final Engine engine;
    public final Handler mainHandler;

    static {
        // One shared default instance, returned for any class with no registered or inherited
        // entry.
        DEFAULT_TRANSITION_OPTIONS = new OptionsBuilder<>();
    }

    public GlideContext(@NonNull Context context, @NonNull ArrayPool arrayPool, @NonNull Registry registry, @NonNull ImageViewTargetFactory imageViewTargetFactory, @NonNull Engine engine, @NonNull Map<Class<?>, TransitionOptions<?, ?>> defaultTransitionOptions, @NonNull RequestOptionsFactory requestOptionsFactory, int logLevel) {
        // Wrapping the application context instead of the given one keeps this long-lived object
        // from holding an Activity.
        super(context.getApplicationContext());
        this.arrayPool = arrayPool;
        this.registry = registry;
        this.imageViewTargetFactory = imageViewTargetFactory;
        this.engine = engine;
        this.defaultTransitionOptions = defaultTransitionOptions;
        this.requestOptionsFactory = requestOptionsFactory;
        this.logLevel = logLevel;
        // Bound to the main looper, so anything posted through getMainHandler runs on the UI
        // thread whatever thread posts it.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns the options registered for the class, else the last registered supertype's, else the default.
     */
    @NonNull
    public <T> TransitionOptions<?, T> getDefaultTransitionOptions(@NonNull Class<T> transcodeClass) {
        // Example: with entries for Drawable and Bitmap, a request for BitmapDrawable misses the
        // exact lookup, and the scan then matches Drawable because Drawable is assignable from
        // BitmapDrawable. The scan does not stop at a match, so when several supertypes match, the
        // one seen last in the map's iteration order wins.
        TransitionOptions<?, ?> options = this.defaultTransitionOptions.get(transcodeClass);
        if(options == null) {
            for(Map.Entry<Class<?>, TransitionOptions<?, ?>> entry : this.defaultTransitionOptions.entrySet()) {
                if(entry.getKey().isAssignableFrom(transcodeClass)) {
                    options = entry.getValue();
                }
            }
        }

        // The unchecked cast is what lets one map of wildcard-typed options be returned as the
        // caller's type T.
        return options == null ? (TransitionOptions<?, T>) GlideContext.DEFAULT_TRANSITION_OPTIONS : (TransitionOptions<?, T>) options;
    }

    public Engine getEngine() {
        return this.engine;
    }

    @NonNull
    public RequestOptionsFactory getRequestOptionsFactory() {
        return this.requestOptionsFactory;
    }

    public int getLogLevel() {
        return this.logLevel;
    }

    @NonNull
    public Handler getMainHandler() {
        return this.mainHandler;
    }

    @NonNull
    public Registry getRegistry() {
        return this.registry;
    }

    @NonNull
    public <X> ViewTarget<ImageView, X> buildImageViewTarget(@NonNull ImageView imageView, @NonNull Class<X> transcodeClass) {
        // Target creation is left to the injected factory, with the transcode class passed through
        // unchanged.
        return this.imageViewTargetFactory.buildTarget(imageView, transcodeClass);
    }

    @NonNull
    public ArrayPool getArrayPool() {
        return this.arrayPool;
    }
}
