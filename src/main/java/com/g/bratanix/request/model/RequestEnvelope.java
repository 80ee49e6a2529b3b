// The body of /v2/gy/register.
package com.g.bratanix.request.model;

import org.json.JSONObject;

public final class RequestEnvelope {
    public String gyuid;
    public CommonParams params;
    public String registerId;
    public String oaid;

    public static RequestEnvelope create(String gyuid, CommonParams params, String registerId) {
        RequestEnvelope e = new RequestEnvelope();
        e.gyuid = gyuid;
        e.params = params;
        e.registerId = registerId;
        return e;
    }

    public String toJson() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("gyuid", gyuid);
            jo.put("registerId", registerId);
            jo.put("oaid", oaid);
            jo.put("params", params.toJson());
            jo.put("timestamp", System.currentTimeMillis());
        } catch (Exception ignored) {
        }
        return jo.toString();
    }
}
