// The key of /encryption/key/fetch,
// {"sid", "etype", "key", "expiresIn" (ms)}.
package com.g.bratanix.request.bean;

import org.json.JSONObject;

public final class ResponseParser {
    public String sid;
    public String etype;
    public String key;
    public long expiresIn;

    public static ResponseParser parse(String text) {
        ResponseParser p = new ResponseParser();
        try {
            JSONObject jo = new JSONObject(text);
            p.sid = jo.optString("sid");
            p.etype = jo.optString("etype");
            p.key = jo.optString("key");
            p.expiresIn = jo.optLong("expiresIn");
        } catch (Exception ignored) {
        }
        return p;
    }
}
