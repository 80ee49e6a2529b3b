package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps Eg with a cache of loader lists per model class. Every change to the registry clears the
 * cache, so stale lists are never served.
 */
public class ModelLoaderRegistry {

    public final Eg registry;
    
    public final LoaderCache cache = new LoaderCache();


    public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> throwableListPool) {
        this(new Eg(throwableListPool));
    }

    public ModelLoaderRegistry(@NonNull Eg registry) {
        this.registry = registry;
    }

    public synchronized <Model, Data> void append(@NonNull Class<Model> modelClass,
                                                  @NonNull Class<Data> dataClass, @NonNull Bg<? extends Model, ? extends Data> factory) {
        registry.a(modelClass, dataClass, factory);
        // Clearing after the change makes the next getLoaders rebuild from the updated registry.
        cache.clear();
    }

    public synchronized <Model, Data> void prepend(@NonNull Class<Model> modelClass,
                                                   @NonNull Class<Data> dataClass, @NonNull Bg<? extends Model, ? extends Data> factory) {
        registry.b(modelClass, dataClass, factory);
        cache.clear();
    }

    /**
     * Replaces the factories registered for the given model and data classes with the given
     * factory and tears the removed factories down.
     */
    public synchronized <Model, Data> void replace(@NonNull Class<Model> modelClass,
                                                   @NonNull Class<Data> dataClass, @NonNull Bg<? extends Model, ? extends Data> factory) {
        List<Bg<? extends Model, ? extends Data>> removed =
                registry.c(modelClass, dataClass, factory);
        // The removed factories are torn down before the cache is dropped.
        tearDown(removed);
        cache.clear();
    }
    private <Model, Data> void tearDown(
            @NonNull List<Bg<? extends Model, ? extends Data>> factories) {
        for (Bg<? extends Model, ? extends Data> factory : factories) {
            factory.a();
        }
    }

    /**
     * Removes all factories registered for the given model and data classes and tears them down.
     *
     * @param modelClass The model class.
     * @param dataClass  The data class.
     */
    public synchronized <Model, Data> void remove(@NonNull Class<Model> modelClass,
                                                  @NonNull Class<Data> dataClass) {
        // Every factory removed from the registry is torn down.
        tearDown(registry.b(modelClass, dataClass));
        cache.clear();
    }

    /**
     * Builds directly from the registry without using the loader cache.
     */
    public synchronized <Model, Data> Ag<Model, Data> build(
            @NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
        return registry.a(modelClass, dataClass);
    }

    @NonNull
    public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
        return registry.b(modelClass);
    }

    /**
     * Returns the loaders for the model's class that can handle the given model.
     *
     * @param model The model in question.
     * @param <A>   The type of the model.
     */
    @NonNull
    public <A> List<Ag<A, ?>> getLoaders(@NonNull A model) {
        // Not synchronized itself. Only the cache lookup holds the lock, and filtering runs on the
        // unmodifiable cached list.
        List<Ag<A, ?>> modelLoaders = getCachedLoaders(getClassOf(model));
        int size = modelLoaders.size();
        // Returns the immutable shared empty list when no loader matches, so callers must not
        // modify the result.
        List<Ag<A, ?>> filteredLoaders = Collections.emptyList();
        boolean isEmpty = true;
        for (int i = 0; i < size; i++) {
            Ag<A, ?> loader = modelLoaders.get(i);
            if (loader.a(model)) {
                if (isEmpty) {
                    // Allocated lazily on the first match, sized for the remaining candidates. For
                    // example, with 5 loaders and a first match at index 2, capacity is 3.
                    filteredLoaders = new ArrayList<>(size - i);
                    isEmpty = false;
                }
                filteredLoaders.add(loader);
            }
        }
        return filteredLoaders;
    }

    @NonNull
    public static <A> Class<A> getClassOf(@NonNull A model) {
        // The exact runtime class is the cache key, so each subclass gets its own entry.
        return (Class<A>) model.getClass();
    }

    /**
     * Returns all available loaders for the given model either by returning a cached list or
     * building a new list.
     *
     * @param modelClass The class to build a list of loaders for.
     */
    @NonNull
    private synchronized <A> List<Ag<A, ?>> getCachedLoaders(@NonNull Class<A> modelClass) {
        List<Ag<A, ?>> loaders = cache.get(modelClass);
        if (loaders == null) {
            // Wrapped as unmodifiable so callers cannot change the cached list.
            loaders = Collections.unmodifiableList(registry.a(modelClass));
            cache.put(modelClass, loaders);
        }
        return loaders;
    }

    /**
     * Caches the loaders built for each model class.
     */
    private static class LoaderCache {
        /**
         * A plain HashMap. Every access comes from a method synchronized on the registry.
         */
        public final Map<Class<?>, CachedLoaders<?>> entries = new HashMap<>();

        public LoaderCache() {}

        @SuppressWarnings("unchecked")
        public <Model> void put(Class<Model> modelClass, List<Ag<Model, ?>> linkedModelLoaders) {
            CachedLoaders<?> previous = entries.put(modelClass,
                    new CachedLoaders<>(linkedModelLoaders));
            if (previous != null) {
                // Under the lock, put only follows a failed get, so reaching this throw means that
                // rule was broken.
                throw new IllegalStateException("Already cached loaders for model: " + modelClass);
            }
        }

        public void clear() {
            entries.clear();
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public <Model> List<Ag<Model, ?>> get(Class<Model> modelClass) {
            CachedLoaders<Model> loaders = (CachedLoaders<Model>) entries.get(modelClass);
            return loaders == null ? null : loaders.loaders;
        }


        private static class CachedLoaders<Model> {
            public final List<Ag<Model, ?>> loaders;

            public CachedLoaders(List<Ag<Model, ?>> modelLoaders) {
                this.loaders = modelLoaders;
            }
        }
    }

}
