// The service result inside the envelope,
// {"code": 0, "msg": "...", "data": ...}; code 0 is success, data is kept as JSON text.
package com.g.bratanix.request.bean;

import org.json.JSONObject;

public final class ServiceInfo {
    public int code = -1;
    public String msg = "";
    public String data;

    public static ServiceInfo parse(String text) {
        ServiceInfo info = new ServiceInfo();
        try {
            JSONObject jo = new JSONObject(text);
            info.code = jo.optInt("code", -1);
            info.msg = jo.optString("msg");
            info.data = jo.has("data") && !jo.isNull("data") ? jo.get("data").toString() : null;
        } catch (Exception ignored) {
        }
        return info;
    }

    /** data as an object, empty when it is missing or not an object. */
    public JSONObject dataObject() {
        try {
            return new JSONObject(data);
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
