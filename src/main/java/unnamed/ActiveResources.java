/*
 * Tracks in-use resources by key through weak references, so a resource whose wrapper has been
 * garbage collected can still be reclaimed. activate and deactivate edit the map on the caller's
 * thread. The first activate lazily creates the reference queue and starts a background thread
 * that blocks on it. When the collector enqueues a reference, that thread posts it to a
 * main-looper Handler. cleanupReference, which must run on the main thread, then drops the map
 * entry and, if a strong holder was kept, hands a rebuilt resource to the listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 以弱引用持有活动资源，资源被回收后由清理线程通知主线程移除
 */
public final class ActiveResources {
    /**
     * When false, references keep no strong holder, so a collected resource is only removed from
     * the map and is never passed to the listener.
     */
    public final boolean cacheEnabled;
    /**
     * Bound to the main looper so that messages from the cleanup thread are handled on the main
     * thread, as cleanupReference asserts.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper(), new CleanupCallback(this));
    @VisibleForTesting
    public final Map<Key, ResourceWeakReference> activeMap = new HashMap<>();
    public EngineResource.ResourceListener listener;
    public static final int MSG_CLEAN_REF = 1;
    @Nullable
    public ReferenceQueue<EngineResource<?>> queue;
    /**
     * Set by shutdownCleanup on the calling thread and polled by the cleanup thread, hence
     * volatile.
     */
    public volatile boolean shutdown;
    /**
     * Read once per iteration into a local, so setting it to null between the check and the call
     * cannot fail.
     */
    @Nullable
    public volatile CleanupListener cleanupListener;
    @Nullable
    public Thread cleanupThread;

    public ActiveResources(boolean isActiveResourceRetentionAllowed) {
        this.cacheEnabled = isActiveResourceRetentionAllowed;
    }

    public void setListener(EngineResource.ResourceListener listener) {
        this.listener = listener;
    }

    @Nullable
    public EngineResource<?> getActive(Key key) {
        ResourceWeakReference activeRef = activeMap.get(key);
        if (activeRef == null) {
            return null;
        }

        EngineResource<?> active = activeRef.get();
        // A map hit whose referent was already collected is cleaned up at once and returns null,
        // so callers see a miss.
        if (active == null) {
            cleanupReference(activeRef);
        }
        return active;
    }

    public void activate(Key key, EngineResource<?> resource) {
        // The first call creates the queue and starts the cleanup thread, so later collections of
        // this resource are noticed.
        ResourceWeakReference toPut = new ResourceWeakReference(key, resource, ensureQueue(), cacheEnabled);

        ResourceWeakReference removed = activeMap.put(key, toPut);
        if (removed != null) {
            // The replaced reference is released so it stops holding the old resource and cannot
            // pass it to the listener.
            removed.release();
        }
    }

    public void deactivate(Key key) {
        ResourceWeakReference removed = activeMap.remove(key);
        if (removed != null) {
            removed.release();
        }
    }

    public void cleanupReference(@NonNull ResourceWeakReference ref) {
        BoundedQueues.assertMainThread();
        activeMap.remove(ref.key);
        // Non-cacheable references, and those whose holder was dropped by release or by disabled
        // retention, end here with only the map entry removed.
        if (!ref.isCacheable || ref.resource == null) {
            return;
        }
        EngineResource<?> newResource = new EngineResource<>(ref.resource, true, false);
        newResource.setResourceListener(ref.key, listener);
        // The listener is dereferenced here, so setListener must have been called before any
        // cacheable reference is cleaned up.
        listener.onResourceReleased(ref.key, newResource);
    }

    private ReferenceQueue<EngineResource<?>> ensureQueue() {
        // The queue is never reset, so only one cleanup thread is started per instance.
        if (queue == null) {
            queue = new ReferenceQueue<>();
            cleanupThread =
                    new Thread(
                            new CleanupTask(this),
                            "glide-active-resources");
            cleanupThread.start();
        }
        return queue;
    }

    public void cleanupLoop() {
        while (!shutdown) {
            try {
                // Blocks until the collector enqueues a reference whose referent has been
                // collected.
                ResourceWeakReference ref = (ResourceWeakReference) queue.remove();
                mainHandler.obtainMessage(MSG_CLEAN_REF, ref).sendToTarget();
                CleanupListener current = cleanupListener;
                if (current != null) {
                    current.onCleaned();
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the loop then re-checks shutdown, which
                // shutdownCleanup sets before it interrupts.
                Thread.currentThread().interrupt();
            }
        }
    }

    @VisibleForTesting
    public void setCleanupListener(CleanupListener listener) {
        cleanupListener = listener;
    }

    /**
     * 停止清理线程，最多等待 5 秒
     */
    @VisibleForTesting
    public void shutdownCleanup() {
        shutdown = true;
        if (cleanupThread == null) {
            return;
        }
        cleanupThread.interrupt();
        try {
            // Waits up to 5000 ms; if the thread is still alive after that, a RuntimeException is
            // thrown.
            cleanupThread.join(TimeUnit.SECONDS.toMillis(5));
            if (cleanupThread.isAlive()) {
                throw new RuntimeException("Failed to join in time");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @VisibleForTesting
    static final class ResourceWeakReference extends WeakReference<EngineResource<?>> {
        @NonNull
        public final Key key;
        @Nullable
        public ResourceHolder<?> resource;
        public final boolean isCacheable;

        public ResourceWeakReference(
                @NonNull Key key, @NonNull EngineResource<?> referent, @NonNull ReferenceQueue<? super EngineResource<?>> queue,
                boolean isActiveResourceRetentionAllowed) {
            super(referent, queue);
            this.key = Preconditions.checkNotNull(key);
            this.resource =
                    (referent.isCacheable() && isActiveResourceRetentionAllowed) ? Preconditions.checkNotNull(referent.getResource()) : null;
            // Recorded from the referent whether or not retention is allowed; cleanupReference
            // checks it together with resource.
            isCacheable = referent.isCacheable();
        }

        public void release() {
            resource = null;
            // clear drops the referent without enqueuing this reference, and nulling resource
            // stops the holder from being reused.
            clear();
        }
    }

    @VisibleForTesting
    interface CleanupListener {
        void onCleaned();
    }
}
