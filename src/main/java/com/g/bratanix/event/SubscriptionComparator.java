package com.g.bratanix.event;

import java.util.Comparator;

public final class SubscriptionComparator implements Comparator {
    // 往小的排
    @Override
    public final int compare(Object o1, Object o2) {
        Subscription s1 = (Subscription) o1;
        Subscription s2 = (Subscription) o2;

        if (s1.priority > s2.priority) {
            return 1;
        } else if (s1.priority < s2.priority) {
            return -1;
        } else {
            return 0;
        }
    }
}
