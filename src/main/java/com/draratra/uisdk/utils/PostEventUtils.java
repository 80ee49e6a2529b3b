package com.draratra.uisdk.utils;

import android.content.Context;
import android.content.Intent;

import com.draratra.uisdk.service.PostEventService;
import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.Event.EventAllBean;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;
import rx.schedulers.Schedulers;
import unnamed.EventRequestFactory2;
import unnamed.MessageEvent;

/**
 * Event reporting. addEvent hands an event to PostEventService, which batches and flushes every
 * second; postEvent sends at once. The body is {"events": [item, ...]} (POST event); the notices of
 * the reply go onto the bus (MessageEvent.createNotifyEvent), where PostEventService shows them.
 */
public class PostEventUtils {

    /** Where the event happened. element "1" marks a user action (click, exit), type "1" exposure, "2" action. */
    public static class EventHeader implements Serializable {
        public String page;
        public String page_id;
        public String element;
        public String source_page;
        public String type;

        public EventHeader(String page, String pageId, String element, String sourcePage, String type) {
            this.page = page;
            this.page_id = pageId;
            this.element = element;
            this.source_page = sourcePage;
            this.type = type;
        }
    }

    /** Optional event fields; unset ones are left out of the JSON. */
    public static class EventParams implements Serializable {
        public String ad_id;
        public String button_id;
        public String channel;
        public String itemid;
        public String mallid;
        public String operate;
        public String pid;
        public String position;
        public String query;
        public String style;
        public String sub_pos;
        public String tbpagetype;
        public String type;
        public String word;
    }

    public static class EventItem implements Serializable {
        public EventHeader header;
        public String event;
        public EventParams params;
        /** Server-supplied tracking data copied from the clicked bean. */
        public String extra;
        public long time = System.currentTimeMillis();

        public EventItem(EventHeader header, String event, EventParams params) {
            this.header = header;
            this.event = event;
            this.params = params;
        }

        public EventItem(EventHeader header, String event, EventParams params, String extra) {
            this(header, event, params);
            this.extra = extra;
        }
    }

    /** Queues the event in PostEventService (through its broadcast). */
    public static void addEvent(Context context, EventItem item) {
        if (context == null || item == null) {
            return;
        }
        Intent intent = new Intent(PostEventService.ACTION_POST_EVENT_ADD);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PostEventService.EXTRA_EVENT_LIST, item);
        context.sendBroadcast(intent);
    }

    /** Sends one event now; async runs the request on the io scheduler, else on the calling thread. */
    public static void postEvent(EventItem item, boolean async) {
        postEvent(item, async, null);
    }

    public static void postEvent(EventItem item, boolean async, Observer<CommBean<EventAllBean>> callback) {
        if (item != null) {
            send(Collections.singletonList(item), async, callback);
        }
    }

    /** Sends a batch (the service's flush) on the io scheduler. */
    public static void postEvent(List<EventItem> items) {
        if (items != null && !items.isEmpty()) {
            send(new ArrayList<>(items), true, null);
        }
    }

    private static void send(List<EventItem> items, boolean async, final Observer<CommBean<EventAllBean>> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("events", items);
        String json = new Gson().toJson(body);
        Observable<CommBean<EventAllBean>> request;
        try {
            request = new EventRequestFactory2(json).call(null);
        } catch (RuntimeException e) {
            // No API yet (e.g. before the Application set it up): the event is dropped.
            if (callback != null) {
                callback.onError(e);
            }
            return;
        }
        if (async) {
            request = request.subscribeOn(Schedulers.io());
        }
        request.subscribe(new Observer<CommBean<EventAllBean>>() {
            @Override
            public void onCompleted() {
                if (callback != null) {
                    callback.onCompleted();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onNext(CommBean<EventAllBean> result) {
                if (result != null && result.data != null && result.data.notify_list != null) {
                    EventBus.getDefault().post(MessageEvent.createNotifyEvent(result.data.notify_list));
                }
                if (callback != null) {
                    callback.onNext(result);
                }
            }
        });
    }
}
