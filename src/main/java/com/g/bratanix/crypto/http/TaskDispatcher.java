/*
 * Process-wide dispatcher that hands Runnables to a thread pool with no core threads and no upper
 * bound. The SynchronousQueue makes each job run at once on an idle or new thread, and idle
 * threads exit with zero keep-alive.
 */
package com.g.bratanix.crypto.http;

import java.io.FileFilter;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskDispatcher {
    public static final FileFilter fileFilter = new SdkFileFilter();

    public LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque<>();

    public ExecutorService executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 0L, TimeUnit.SECONDS,
            new SynchronousQueue());

    public TaskDispatcher(byte unused) {
        this();
    }

    /**
     * InstanceHolder is loaded on the first call, so the dispatcher is created lazily and only
     * once, with class initialization handling thread safety.
     */
    public static TaskDispatcher getInstance() {
        return TaskDispatcher.InstanceHolder.get();
    }

    public TaskDispatcher() {
    }

    /**
     * The job is pushed to the front and the deque is drained from the front, so a call normally
     * executes its own job, and any job left by a concurrent caller is run by whichever caller
     * polls it.
     */
    public final void submit(Runnable job) {
        this.queue.push(job);
        Runnable next;
        while((next = this.queue.poll()) != null) {
            this.executor.execute(next);
        }
    }

    private static final class InstanceHolder {
        public static final TaskDispatcher instance = new TaskDispatcher((byte) 0);

        public static TaskDispatcher get() {
            return instance;
        }
    }
}
