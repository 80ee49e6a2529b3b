package unnamed;

import java.util.Queue;

/**
 * A pool of objects that implements {@link Poolable}.
 *
 * @param <T> The type of the {@link Poolable} subclass.
 */
public abstract class ObjectPool<T extends Poolable> {
    public static final int MAX_POOL_SIZE = 20;

    public final Queue<T> pool = BoundedQueues.createQueue(MAX_POOL_SIZE);

    /**
     * Once 20 objects are queued, released objects are dropped, so release never grows the pool
     * past MAX_POOL_SIZE.
     */
    public void release(T poolable) {
        if (pool.size() < MAX_POOL_SIZE) {
            pool.offer(poolable);
        }
    }

    /**
     * On an empty pool a new object is created.
     */
    public T acquire() {
        T result = pool.poll();
        if (result == null) {
            result = create();
        }
        return result;
    }

    public abstract T create();
}
