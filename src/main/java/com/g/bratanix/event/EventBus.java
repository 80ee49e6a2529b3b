package com.g.bratanix.event;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 基于Java Queue实现事件队列的轻量级事件工具
 */
public class EventBus {
    public static volatile EventBus instance;
    public static final EventBusConfig DEFAULT_CONFIG = new EventBusConfig();
    public static final Object LOCK = new Object();

    public static EventBus getDefault() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    // subscribers cache
    public final Map<Object, ConcurrentSkipListSet<Subscription>> subscriptionsByEvent;
    public final Map<Object, Map<Object, ConcurrentSkipListSet<Subscription>>> subscriptionsByKeyAndEvent;

    public final Map<Event, Object> stickyEvents;

    // thread poster
    public final Poster mainThreadPoster;
    public final Poster backgroundPoster;
    public final Poster asyncPoster;

    public EventBus() {
        this(DEFAULT_CONFIG);
    }

    public EventBus(EventBusConfig config) {
        subscriptionsByEvent = new ConcurrentHashMap<>();
        subscriptionsByKeyAndEvent = new ConcurrentHashMap<>();
        stickyEvents = new ConcurrentHashMap<>();
        mainThreadPoster = new HandlerPoster(Looper.getMainLooper());
        backgroundPoster = new QueuePoster(config.executor);
        asyncPoster = new AsyncPoster(config.executor);
    }

    /**
     * 用来收集订阅
     */
    public static interface Subscribable {

        Subscription[] getSubscribers();
    }

    /**
     * 注册单个或多个事件
     *
     * @param subscribable 是有实现 Subscribable 接口的类
     */
    public final <E extends Subscribable> void register(E subscribable) {
        Subscription[] subscriptions = subscribable.getSubscribers();

        if (subscriptions == null) {
            return;
        }

        synchronized (this) {

            for (Subscription subscription : subscriptions) {

                // store event and subscribers
                ConcurrentSkipListSet<Subscription> subscribers = subscriptionsByEvent.get(subscribable);
                if (subscribers == null) {
                    subscribers = new ConcurrentSkipListSet<>(Subscription.COMPARATOR);
                    subscriptionsByEvent.put(subscribable, subscribers);
                }

                if (subscription.key == null) {

                    subscribers.add(subscription);

                } else {

                    // store keyed event and subscribers
                    Map<Object, ConcurrentSkipListSet<Subscription>> map = subscriptionsByKeyAndEvent.get(subscription.key);
                    if (map == null) {
                        map = new ConcurrentHashMap<>();
                        subscriptionsByKeyAndEvent.put(subscription.key, map);
                    }

                    subscribers = map.get(subscribable);
                    if (subscribers == null) {
                        subscribers = new ConcurrentSkipListSet<>(Subscription.COMPARATOR);
                        map.put(subscribable, subscribers);
                    }

                    subscribers.add(subscription);
                }

                // dispatch sticky event
                if (subscription.sticky) {
                    for (Event event : stickyEvents.keySet()) {
                        boolean isMainThread = (Looper.getMainLooper() == Looper.myLooper());

                        if (subscription.key != null) {

                            if (subscription.key.equals(event.key)) {
                                postToSubscription(subscription, event, isMainThread);
                            }

                        } else if (event.key == null) {

                            postToSubscription(subscription, event, isMainThread);
                        }
                    }
                }
            }
        }
    }

    /**
     * 通知单个或多个事件
     *
     * @param event
     */
    public final void post(Event event) {
        boolean isMainThread = (Looper.myLooper() == Looper.getMainLooper());

        // keyed event
        if (event.key != null) {

            Map<Object, ConcurrentSkipListSet<Subscription>> map = subscriptionsByKeyAndEvent.get(event.key);
            if (map == null) {
                return;
            }

            for (ConcurrentSkipListSet<Subscription> subscribers : map.values()) {
                for (Subscription subscription : subscribers) {
                    postToSubscription(subscription, event, isMainThread);
                }
            }

        } else {

            // common event
            for (ConcurrentSkipListSet<Subscription> subscribers : subscriptionsByEvent.values()) {
                for (Subscription subscription : subscribers) {
                    postToSubscription(subscription, event, isMainThread);
                }
            }
        }
    }

    /**
     * 发布事件
     *
     * @param subscription
     * @param event
     * @param isMainThread 当前线程是否是主线程
     */
    private void postToSubscription(Subscription subscription, Event event, boolean isMainThread) {
        switch (subscription.threadMode) {
            case 1:

                subscription.invoke(event);
                break;
            case 2:

                if (isMainThread) {
                    subscription.invoke(event);
                } else {
                    mainThreadPoster.post(subscription, event);
                }
                break;

            case 3:

                if (isMainThread) {
                    backgroundPoster.post(subscription, event);
                } else {
                    subscription.invoke(event);
                }
                break;

            case 4:

                asyncPoster.post(subscription, event);
                break;

            default:
                break;
        }
    }

    /**
     * 事件投递的线程
     */
    private static interface Poster {
        public void post(Subscription subscription, Event event);
    }

    private static final class PendingPost {

        public Subscription subscription;
        public Event event;

        public PendingPost(Subscription subscription, Event event) {
            this.subscription = subscription;
            this.event = event;
        }

        /**
         * deliver the event to its subscription
         */
        public final void deliver() {
            if (subscription == null || event == null) {
                return;
            }

            try {

                subscription.invoke(event);

            } catch (Throwable e) {
                Subscription.logError();
            }
        }
    }

    /**
     * 消息发往主线程
     */
    private static final class HandlerPoster extends Handler implements Poster {

        public final Queue<PendingPost> queue;
        public boolean handlerActive;

        public HandlerPoster(Looper looper) {
            super(looper);
            this.queue = new ConcurrentLinkedQueue<>();
        }

        @Override
        public final void post(Subscription subscription, Event event) {

            queue.offer(new PendingPost(subscription, event));

            synchronized (this) {
                if (!handlerActive) {
                    handlerActive = true;
                    sendMessage(obtainMessage());
                }
            }
        }

        /**
         * deliver queued events for up to 10 ms, then reschedule
         */
        @Override
        public final void handleMessage(Message msg) {
            boolean rescheduled = false;
            try {
                long started = SystemClock.uptimeMillis();

                while (true) {

                    PendingPost pendingPost = queue.poll();
                    if (pendingPost == null) {

                        synchronized (this) {

                            pendingPost = queue.poll();
                            if (pendingPost == null) {
                                handlerActive = false;
                                return;
                            }
                        }
                    }

                    pendingPost.deliver();

                    // loop as long as possible within the given time frame
                    if (SystemClock.uptimeMillis() - started >= 10) {
                        break;
                    }
                }

                sendMessage(obtainMessage());
                rescheduled = true;

            } finally {
                handlerActive = rescheduled;
            }
        }
    }

    private static final class QueuePoster implements Poster, Runnable {

        public final BlockingQueue<PendingPost> queue;
        public ExecutorService executor;
        public volatile boolean running;

        public QueuePoster(ExecutorService executor) {
            queue = new LinkedBlockingQueue<>();
            this.executor = executor;
        }

        @Override
        public final void post(Subscription subscription, Event event) {
            queue.offer(new PendingPost(subscription, event));

            synchronized (this) {
                if (!running) {
                    running = true;
                    executor.execute(this);
                }
            }
        }

        @Override
        public final void run() {
            try {
                while (true) {

                    PendingPost pendingPost = queue.poll(1000, TimeUnit.MILLISECONDS);
                    if (pendingPost == null) {
                        synchronized (this) {

                            pendingPost = queue.poll();
                            if (pendingPost == null) {
                                running = false;
                                return;
                            }
                        }
                    }

                    pendingPost.deliver();
                }

            } catch (InterruptedException e) {
                // stop delivering when interrupted
            } finally {
                running = false;
            }
        }
    }

    private static final class AsyncPoster implements Poster, Runnable {

        public final Queue<PendingPost> queue;
        public ExecutorService executor;

        public AsyncPoster(ExecutorService executor) {
            queue = new ConcurrentLinkedQueue<>();
            this.executor = executor;
        }

        @Override
        public final void post(Subscription subscription, Event event) {
            queue.offer(new PendingPost(subscription, event));
            executor.execute(this);
        }

        @Override
        public final void run() {
            PendingPost pendingPost = queue.poll();
            if (pendingPost == null) {
                return;
            }

            pendingPost.deliver();
        }
    }

    // inner config related
    public static final class EventBusConfig {
        public static final ExecutorService DEFAULT_EXECUTOR = Executors.newCachedThreadPool();

        public ExecutorService executor;

        public EventBusConfig() {
            executor = DEFAULT_EXECUTOR;
        }
    }
}
