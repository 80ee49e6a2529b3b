// One bridge message. A call from the page has
// handlerName, data and (when it wants an answer) callbackId; an answer has responseId and
// responseData.
package com.g.bratanix.jsbridge;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class BridgeMessage {
    public String callbackId;
    public String responseId;
    public String responseData;
    public String data;
    public String handlerName;

    /** The messages of a queue the page hands over (a JSON array). */
    public static List<BridgeMessage> parse(String json) throws Exception {
        List<BridgeMessage> list = new ArrayList<>();
        JSONArray arr = new JSONArray(json);
        for (int i = 0; i < arr.length(); i++) {
            JSONObject jo = arr.getJSONObject(i);
            BridgeMessage m = new BridgeMessage();
            m.callbackId = opt(jo, "callbackId");
            m.responseId = opt(jo, "responseId");
            m.responseData = opt(jo, "responseData");
            m.data = opt(jo, "data");
            m.handlerName = opt(jo, "handlerName");
            list.add(m);
        }
        return list;
    }

    private static String opt(JSONObject jo, String key) {
        return jo.isNull(key) ? null : jo.optString(key);
    }

    public String toJson() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("callbackId", callbackId);
            jo.put("responseId", responseId);
            jo.put("responseData", responseData);
            jo.put("data", data);
            jo.put("handlerName", handlerName);
        } catch (Exception ignored) {
        }
        return jo.toString();
    }
}
