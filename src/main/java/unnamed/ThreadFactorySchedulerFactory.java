/*
 * Each call to a() returns a new ThreadFactoryWorker built around the stored thread factory.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactorySchedulerFactory extends QMa {

    public final ThreadFactory threadFactory;

    public ThreadFactorySchedulerFactory(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @Override
    public QMa.a a() {
        return new ThreadFactoryWorker(threadFactory);
    }
}
