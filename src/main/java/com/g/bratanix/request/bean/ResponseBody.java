// The outer envelope of every backend
// response, {"code": 0, "data": ...}; data is kept as JSON text.
package com.g.bratanix.request.bean;

import org.json.JSONObject;

public final class ResponseBody {
    public int code = -1;
    public String data;

    /** An unparsable body gives code -1 and no data. */
    public static ResponseBody parse(String text) {
        ResponseBody body = new ResponseBody();
        try {
            JSONObject jo = new JSONObject(text);
            body.code = jo.optInt("code", -1);
            body.data = jo.has("data") && !jo.isNull("data") ? jo.get("data").toString() : null;
        } catch (Exception ignored) {
        }
        return body;
    }
}
