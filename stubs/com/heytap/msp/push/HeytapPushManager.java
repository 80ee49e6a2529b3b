// Stand-in for Heytap (OPPO) push SDK (HeytapPushManager): this host has no Heytap push service,
// so push is reported unsupported and there is no register id.
package com.heytap.msp.push;

public class HeytapPushManager {
    public static boolean isSupportPush() {
        return false;
    }

    public static String getRegisterID() {
        return "";
    }

    public static void requestNotificationPermission() {
    }
}
