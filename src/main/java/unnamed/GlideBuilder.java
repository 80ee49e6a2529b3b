/*
 * Collects optional image-loading components through chainable setters and turns them into an
 * ImageLoader in build. Any component still null when build runs gets a default, and build stores
 * each default back into this builder, so a second build reuses the same instances. The memory
 * size calculator is resolved first because the bitmap pool, array pool and memory cache take
 * their sizes from it, and the engine comes last because it is assembled from the caches and
 * executors.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import java.util.Map;

/**
 * A builder class for setting default structural classes for {@link ImageLoader} to use.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class GlideBuilder {
    public BitmapPool bitmapPool;
    public ArrayPool arrayPool;
    public ResourceRequest memoryCache;
    public TaskExecutor diskCacheExecutor;
    public TaskExecutor sourceExecutor;
    public Engine engine;
    public DiskCache.Factory diskCacheFactory;
    public TaskExecutor animationExecutor;
    @Nullable
    public RequestManagerProvider.Factory requestListener;
    // Passed only to an Engine that build creates itself; false unless set.
    public boolean memoryCacheable;

    public final Map<Class<?>, RequestBuilder<?, ?>> transcoders = new ArrayMap<>();
    public RequestSettings defaultRequestOptions = new RequestSettings();

    public MemorySizeCalculator memorySizeCalculator;
    public ConnectivityMonitorFactory connectivityMonitorFactory;
    public int logLevel = Log.INFO;

    @NonNull
    public GlideBuilder setBitmapPool(@Nullable BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
        return this;
    }

    @NonNull
    public GlideBuilder setDiskCacheExecutor(@Nullable TaskExecutor executor) {
        this.diskCacheExecutor = executor;
        return this;
    }

    // Kept only as a forward to setSourceExecutor.
    @Deprecated
    public GlideBuilder setLegacySourceExecutor(@Nullable TaskExecutor executor) {
        return setSourceExecutor(executor);
    }

    @NonNull
    public GlideBuilder setSourceExecutor(@Nullable TaskExecutor executor) {
        this.sourceExecutor = executor;
        return this;
    }

    @NonNull
    public GlideBuilder setArrayPool(@Nullable ArrayPool arrayPool) {
        this.arrayPool = arrayPool;
        return this;
    }

    @NonNull
    public GlideBuilder setMemoryCache(@Nullable ResourceRequest memoryCache) {
        this.memoryCache = memoryCache;
        return this;
    }

    @NonNull
    public GlideBuilder setDiskCacheFactory(@Nullable DiskCache.Factory diskCacheFactory) {
        this.diskCacheFactory = diskCacheFactory;
        return this;
    }

    @NonNull
    public GlideBuilder setAnimationExecutor(@Nullable TaskExecutor animationExecutor) {
        this.animationExecutor = animationExecutor;
        return this;
    }

    @NonNull
    public GlideBuilder setDefaultRequestOptions(@Nullable RequestSettings requestOptions) {
        // A null here makes build fail, because build calls lock() on this value.
        this.defaultRequestOptions = requestOptions;
        return this;
    }

    @NonNull
    public <T> GlideBuilder registerTranscoder(@NonNull Class<T> key,
                                               @Nullable RequestBuilder<?, T> builder) {
        // A later call with the same key replaces the earlier builder, and a null builder is
        // stored as given.
        transcoders.put(key, builder);
        return this;
    }

    @NonNull
    public GlideBuilder setMemorySizeCalculator(@NonNull MemorySizeCalculator.Builder builder) {
        // Calls build() on the Builder immediately and stores the result through the other
        // overload.
        return setMemorySizeCalculator(builder.build());
    }

    @NonNull
    public GlideBuilder setMemorySizeCalculator(@Nullable MemorySizeCalculator calculator) {
        this.memorySizeCalculator = calculator;
        return this;
    }

    @NonNull
    public GlideBuilder setConnectivityMonitorFactory(@Nullable ConnectivityMonitorFactory factory) {
        this.connectivityMonitorFactory = factory;
        return this;
    }

    @NonNull
    public GlideBuilder setLogLevel(int logLevel) {
        // Accepts Log.VERBOSE through Log.ERROR, that is 2 to 6; Log.ASSERT (7) or 0 throws.
        if (logLevel < Log.VERBOSE || logLevel > Log.ERROR) {
            throw new IllegalArgumentException(
                    "Log level must be one of Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, or Log.ERROR");
        }
        this.logLevel = logLevel;
        return this;
    }

    @NonNull
    public GlideBuilder setMemoryCacheable(boolean enableMemoryCache) {
        this.memoryCacheable = enableMemoryCache;
        return this;
    }

    // Returns nothing, unlike the other setters, so it cannot sit inside a setter chain.
    public void setRequestListener(@Nullable RequestManagerProvider.Factory requestListener) {
        this.requestListener = requestListener;
    }

    // An engine set here is used as is, so the memory cache, disk cache factory, executors and
    // memoryCacheable on this builder are not passed to any engine.
    public GlideBuilder setEngine(Engine engine) {
        this.engine = engine;
        return this;
    }

    @NonNull
    public ImageLoader build(@NonNull Context context) {
        if (sourceExecutor == null) {
            sourceExecutor = TaskExecutor.newSourceExecutor();
        }

        if (diskCacheExecutor == null) {
            diskCacheExecutor = TaskExecutor.newDiskCacheExecutor();
        }

        if (animationExecutor == null) {
            animationExecutor = TaskExecutor.newAnimationExecutor();
        }

        // Resolved before the pools and memory cache below, which read their sizes from it.
        if (memorySizeCalculator == null) {
            memorySizeCalculator = new MemorySizeCalculator.Builder(context).build();
        }

        if (connectivityMonitorFactory == null) {
            connectivityMonitorFactory = new DefaultConnectivityMonitorFactory();
        }

        if (bitmapPool == null) {
            int size = memorySizeCalculator.getBitmapPoolSize();
            // A positive size, say 4194304, gives a SizedBitmapPool of that size; 0 or less falls
            // back to UnpooledBitmapPool, which keeps nothing.
            if (size > 0) {
                bitmapPool = new SizedBitmapPool(size);
            } else {
                bitmapPool = new UnpooledBitmapPool();
            }
        }

        if (arrayPool == null) {
            arrayPool = new SizedArrayPool(memorySizeCalculator.getArrayPoolSize());
        }

        if (memoryCache == null) {
            memoryCache = new SizedMemoryCache(memorySizeCalculator.getMemoryCacheSize());
        }

        if (diskCacheFactory == null) {
            diskCacheFactory = new ContextDiskCacheFactory(context);
        }

        if (engine == null) {
            // Gets a fresh unlimited executor here in addition to the three configured executors.
            engine =
                    new Engine(
                            memoryCache,
                            diskCacheFactory,
                            diskCacheExecutor,
                            sourceExecutor,
                            TaskExecutor.newUnlimitedExecutor(),
                            animationExecutor,
                            memoryCacheable);
        }

        // Created anew on every build call from requestListener, which may be null.
        RequestManagerProvider requestManagerFactory =
                new RequestManagerProvider(requestListener);

        // defaultRequestOptions is locked as it is handed over.
        return new ImageLoader(
                context,
                engine,
                memoryCache,
                bitmapPool,
                arrayPool,
                requestManagerFactory,
                connectivityMonitorFactory,
                logLevel,
                defaultRequestOptions.lock(),
                transcoders);
    }
}
