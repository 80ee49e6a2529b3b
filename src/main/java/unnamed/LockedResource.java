package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.util.Pools;

/**
 * A pooled wrapper that defers recycling of the wrapped resource until it is unlocked.
 *
 * @param <Z> The type of data returned by the wrapped {@link ResourceHolder}.
 */
public final class LockedResource<Z> implements ResourceHolder<Z>, Pools2.Poolable {
    /**
     * Holds up to 20 spare wrappers. The factory makes a new wrapper whenever one is needed.
     */
    public static final Pools.Pool<LockedResource<?>> pool = Pools2.create(
            20, new PoolFactory<LockedResource<?>>() {
                @Override
                public LockedResource<?> create() {
                    return new LockedResource<Object>();
                }
            });
    public final StateVerifier stateVerifier = StateVerifier.newInstance();
    public ResourceHolder<Z> resource;
    public boolean isRecycled;
    public boolean isLocked;

    @NonNull
    public static <Z> LockedResource<Z> obtain(ResourceHolder<Z> resourceHolder) {
        LockedResource<Z> result = Preconditions.checkNotNull((LockedResource<Z>) pool.acquire());
        result.init(resourceHolder);
        return result;
    }

    /**
     * A new wrapper starts locked, so a recycle() on its own only marks it. The wrapped resource
     * is freed once unlock() also runs.
     */
    private void init(ResourceHolder<Z> resourceHolder) {
        this.isRecycled = false;
        this.isLocked = true;
        this.resource = resourceHolder;
    }

    private void releaseToPool() {
        // Drops the reference so a pooled wrapper does not keep the old resource alive.
        this.resource = null;
        pool.release(this);
    }

    @NonNull
    @Override
    public Class<Z> getResourceClass() {
        return resource.getResourceClass();
    }

    @NonNull
    @Override
    public Z get() {
        return resource.get();
    }

    @NonNull
    @Override
    public StateVerifier getStateVerifier() {
        return stateVerifier;
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    /**
     * Marks the resource as recycled and recycles the wrapped resource if it is not locked.
     */
    @Override
    public synchronized void recycle() {
        // recycle() and unlock() may run in either order. The later one frees the wrapped resource
        // and returns the wrapper to the pool.
        stateVerifier.throwIfRecycled();
        isRecycled = true;
        if (!isLocked) {
            resource.recycle();
            releaseToPool();
        }
    }

    /**
     * Unlocks the resource, possibly recycling it.
     *
     * @throws IllegalStateException If the resource is already unlocked.
     */
    public synchronized void unlock() {
        stateVerifier.throwIfRecycled();
        if (!isLocked) {
            throw new IllegalStateException("Already unlocked");
        }
        isLocked = false;
        // A recycle was asked for while locked, so it was put off until now.
        if (isRecycled) {
            recycle();
        }
    }
}
