// A subscriber entry of its EventBus.
// threadMode: 1 posting thread, 2 main thread, 3 background, 4 async.
package com.g.bratanix.event;

import java.util.Comparator;

public abstract class Subscription {
    @SuppressWarnings("unchecked")
    public static final Comparator<Subscription> COMPARATOR = new SubscriptionComparator();

    public Object key;
    public boolean sticky;
    public int threadMode = 1;
    public int priority;

    public abstract void invoke(Event event);

    public static void logError() {
        com.g.bratanix.util.Logger.error("event delivery failed");
    }
}
