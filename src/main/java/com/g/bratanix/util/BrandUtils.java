// Device brand and ROM checks for the OAID
// source.
package com.g.bratanix.util;

import android.os.Build;
import android.text.TextUtils;

public final class BrandUtils {

    public static boolean isBrand(String brand) {
        return brand.equalsIgnoreCase(Build.BRAND) || brand.equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** MIUI, EMUI or VIVO (Funtouch), by the property each ROM sets. */
    public static boolean isRom(String rom) {
        String key;
        switch (rom.toUpperCase()) {
            case "MIUI":
                key = "ro.miui.ui.version.name";
                break;
            case "EMUI":
                key = "ro.build.version.emui";
                break;
            case "VIVO":
                key = "ro.vivo.os.version";
                break;
            default:
                return false;
        }
        return !TextUtils.isEmpty(SystemUtils.getProperty(key));
    }
}
