// The host app's identity sent with requests
// (CommonParams.registerStoreB).
package com.bratanix.device;

import org.json.JSONObject;

public class AppInfo {
    public String packageName;
    public String versionName;
    public String appName;

    public JSONObject toJson() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("packageName", packageName);
            jo.put("versionName", versionName);
            jo.put("appName", appName);
        } catch (Exception ignored) {
        }
        return jo;
    }
}
