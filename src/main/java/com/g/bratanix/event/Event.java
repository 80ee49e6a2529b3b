// An event on its internal EventBus, carrying
// one result for the app. key is null for events every subscriber gets.
package com.g.bratanix.event;

import com.bratanix.GYResponse;

public final class Event {
    public Object key;
    public int code;
    public GYResponse response;

    public static Event create(int code, GYResponse response) {
        Event event = new Event();
        event.code = code;
        event.response = response;
        return event;
    }
}
