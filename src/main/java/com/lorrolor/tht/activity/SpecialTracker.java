package com.lorrolor.tht.activity;

import com.draratra.uisdk.utils.PostEventUtils;

/**
 * The app-start event of the main screen: init() opens a start session when the screen is
 * created, start() reports it ("start" on page "main", with the session id and the milliseconds
 * since init). A retry reports again under the same session.
 */
public class SpecialTracker {

    public static final String PAGE_NAME = "main";

    public static String sessionId;
    public static long initTime;

    public static void init() {
        initTime = System.currentTimeMillis();
        sessionId = String.valueOf(initTime);
    }

    public static void start() {
        if (sessionId == null) {
            init();
        }
        PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(PAGE_NAME, sessionId, "0", "launcher", "1");
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        params.type = "start";
        PostEventUtils.EventItem item = new PostEventUtils.EventItem(header, "start", params);
        item.extra = String.valueOf(System.currentTimeMillis() - initTime);
        PostEventUtils.postEvent(item, true);
    }
}
