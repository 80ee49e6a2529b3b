package com.draratra.uisdk.utils;

import com.evlaza.library_comres.bean.PushMessageBean;

/**
 * Holds the one in-app push message waiting for a screen to show it (BaseActivity.onResume).
 */
public class OwnPushUtils {

    private static PushMessageBean pending;

    public static synchronized void setOwnPushData(PushMessageBean bean) {
        pending = bean;
    }

    public static synchronized PushMessageBean getPushMessageBean() {
        return pending;
    }
}
