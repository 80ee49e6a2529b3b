// Stand-in for Umeng analytics (MobclickAgent): events and page views are only recorded in memory.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    /** What was reported, one line each, e.g. "event eb_home" or "pageStart IndexFragment". */
    public static final List<String> records = Collections.synchronizedList(new ArrayList<String>());

    public static void onEvent(Context context, String eventId) {
        records.add("event " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        records.add("event " + eventId + " " + attributes);
    }

    public static void onPageStart(String page) {
        records.add("pageStart " + page);
    }

    public static void onPageEnd(String page) {
        records.add("pageEnd " + page);
    }
}
