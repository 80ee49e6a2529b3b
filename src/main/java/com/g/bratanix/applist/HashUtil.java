// The hashed device id of the login logs.
package com.g.bratanix.applist;

import android.content.Context;

public final class HashUtil {

    public static String hash(Context context) {
        String androidId = DeviceUtils.getAndroidId(context);
        return Md5Util.hash(String.valueOf(androidId).getBytes());
    }
}
