// ROM properties. getSystemVersion is the
// MIUI version code (SMS auto-read is skipped from MIUI 8 on), empty on other ROMs.
package com.g.bratanix.util;

public final class SystemUtils {

    public static String getSystemVersion() {
        return getProperty("ro.miui.ui.version.code");
    }

    /** An android.os.SystemProperties value, empty when unset or unreadable. */
    public static String getProperty(String key) {
        try {
            Object v = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class).invoke(null, key, "");
            return v == null ? "" : v.toString().trim();
        } catch (Throwable t) {
            return "";
        }
    }
}
