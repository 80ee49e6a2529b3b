/*
 * Creates scheduled executors. A factory registered with ErrorHandler wins; otherwise a new
 * single-thread pool is built with the shared RxThreadFactory, whose thread names start with
 * THREAD_NAME_PREFIX. Each call returns a fresh executor.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

import rx.internal.util.RxThreadFactory;

public enum SchedulerPoolHelper {
    /**
     * Having no constants, the enum cannot be instantiated and serves only as a static holder.
     */
    ;
    public static final String THREAD_NAME_PREFIX = "RxScheduledExecutorPool-";
    public static final RxThreadFactory THREAD_FACTORY = new RxThreadFactory(THREAD_NAME_PREFIX);

    public static ScheduledExecutorService newScheduledExecutor() {
        Func0<? extends ScheduledExecutorService> f = ErrorHandler.getScheduledExecutorFactory();
        // Without a registered factory, the default pool is used.
        if (f == null) {
            return newDefaultExecutor();
        }
        return f.call();
    }

    public static ScheduledExecutorService newDefaultExecutor() {
        return Executors.newScheduledThreadPool(1, defaultThreadFactory());
    }

    public static ThreadFactory defaultThreadFactory() {
        return THREAD_FACTORY;
    }


}
