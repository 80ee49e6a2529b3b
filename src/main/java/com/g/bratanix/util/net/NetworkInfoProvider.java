// The current network for the login logs,
// {"networkType": n} (DeviceUtils.getNetworkType) or {"errorDes": reason}.
package com.g.bratanix.util.net;

import android.content.Context;

import com.g.bratanix.applist.DeviceUtils;

import org.json.JSONObject;

public final class NetworkInfoProvider {

    public static JSONObject getNetworkInfo(Context context) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("networkType", DeviceUtils.getNetworkType(context));
        } catch (Throwable t) {
            try {
                jo.put("errorDes", t.toString());
            } catch (Exception ignored) {
            }
        }
        return jo;
    }
}
