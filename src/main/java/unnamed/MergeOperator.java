/*
 * Merges the Completables emitted by a source Observable into one CompletableSubscriber.
 * MergeSubscriber counts open work in wip: 1 for the outer source plus one per inner Completable,
 * and tryTerminate decrements it, emitting completion or the collected errors when it hits zero.
 * Errors go into a lazily created shared queue; without delayErrors they are emitted on the next
 * tryTerminate, otherwise only at zero. errorEmitted lets at most one onError reach the child.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import rx.exceptions.CompositeException;

/**
 * 通过限制可以同时发出的源数量来合并多达N个源 。 
 */
public final class MergeOperator implements Completable.OnSubscribe {
    public final boolean delayErrors;
    public final int maxConcurrency;
    public final Observable<Completable> source;
    
    public MergeOperator(Observable<? extends Completable> source, int maxConcurrency, boolean delayErrors) {
        this.source = (Observable<Completable>)source;
        this.maxConcurrency = maxConcurrency;
        this.delayErrors = delayErrors;
    }
    @Override
    public void call(CompletableSubscriber child) {
        MergeSubscriber subscriber = new MergeSubscriber(child, maxConcurrency, delayErrors);
        // The child gets the subscriber as its subscription before the source is subscribed.
        child.onSubscribe(subscriber);
        source.b(subscriber);
    }
    
    /**
     * Drains the queue: empty gives null, one error is returned as is, two or more become one
     * CompositeException.
     */
    public static Throwable collectErrors(Queue<Throwable> q) {
        List<Throwable> list = new ArrayList<Throwable>(); 
        for (;;) {
            Throwable ex = q.poll();
            if (ex == null) {
                break;
            }
            list.add(ex);
        }
        
        if (list.isEmpty()) {
            return null;
        }
        if (list.size() == 1) {
            return list.get(0);
        }
        return new CompositeException(list);
    }
    /**
     * 管理内部订户。 
     */
    static final class MergeSubscriber extends Subscriber<Completable> {
        public final CompletableSubscriber child;
        public final RYa subscriptions;

        /**存储错误的队列如果延迟错误标志延迟终止 */
        public final AtomicReference<Queue<Throwable>> errors;

        /**在延迟完成之前，指示尚未完成的正在进行的合并子源 */
        public final AtomicInteger wip;
        
        /**指示延迟错误标志可见的错误是否已发出 */
        public final AtomicBoolean errorEmitted;
        /**为true时错误延迟到所有源终止后再发出 */
        public final boolean delayErrors;
        /**是主要来源完成 */
        public volatile boolean done;
        /**
         * 构造下级实例并初始化状态 。 
         * @param child
         * @param maxConcurrency
         */
        public MergeSubscriber(CompletableSubscriber child, int maxConcurrency, boolean delayErrors) {
            this.child = child;
            this.delayErrors = delayErrors;
            subscriptions = new RYa();
            // The initial 1 stands for the outer source, so inner completions alone cannot reach
            // zero before it finishes.
            wip = new AtomicInteger(1);
            errorEmitted = new AtomicBoolean();
            errors = new AtomicReference<Queue<Throwable>>();
            // Integer.MAX_VALUE means unbounded and becomes Long.MAX_VALUE; any other value
            // requests that many Completables up front.
            if (maxConcurrency == Integer.MAX_VALUE) {
                request(Long.MAX_VALUE);
            } else {
                request(maxConcurrency);
            }
        }
        
        @Override
        public void onCompleted() {
            if (done) {
                return;
            }
            done = true;
            tryTerminate();
        }
        
        @Override
        public void onError(Throwable e) {
            // After the outer source ended, a further error goes to eYa.b, not the child.
            if (done) {
                eYa.b(e);
                return;
            }
            // The error is queued before tryTerminate so its check of the queue finds it.
            getErrors().offer(e);
            done = true;
            tryTerminate();
        }
        
        public void tryTerminate() {
            if (wip.decrementAndGet() == 0) {
                Queue<Throwable> q = errors.get();
                if (q != null && !q.isEmpty()) {
                    Throwable ex = collectErrors(q);
                    // Only the first successful compareAndSet reaches child.onError; later errors
                    // go to eYa.b.
                    if (errorEmitted.compareAndSet(false, true)) {
                        child.onError(ex);
                    } else {
                        eYa.b(ex);
                    }
                } else {
                    child.onCompleted();
                }
            } else {
                // 不延迟错误时，尽早发出已收集的错误
                if (!delayErrors) {
                    Queue<Throwable> q = errors.get();
                    if (q != null && !q.isEmpty()) {
                        Throwable ex = collectErrors(q);
                        if (errorEmitted.compareAndSet(false, true)) {
                            child.onError(ex);
                        } else {
                            eYa.b(ex);
                        }
                    }
                }
            }
        }
        @Override
        public void onNext(Completable t) {
            if (done) {
                return;
            }
            
            //防止完整完成
            wip.getAndIncrement();

            t.b(new bPa(this));
        }
        
        public static void requestNOnNext(final MergeSubscriber parent, final long n) {
            parent.request(n);
        }
        public static void requestN(final MergeSubscriber parent, final long n) {
            parent.request(n);
        }

        /**
         * If another thread installs a queue first, compareAndSet fails and that queue is
         * returned, so all callers share one.
         */
        public Queue<Throwable> getErrors() {
            Queue<Throwable> q = errors.get();
            if (q != null) {
                return q;
            }
            q = new ConcurrentLinkedQueue<Throwable>();
            if (errors.compareAndSet(null, q)) {
                return q;
            }
            return errors.get();
        }
    }
}
