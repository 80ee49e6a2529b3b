// The body of /v2/gy/sms_verify.
package com.g.bratanix.request.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class SmsVerifyRequest extends PostBody {
    public CommonParams params;
    public String code;
    public String sessionId;
    public String token;

    @Override
    protected void fill(JSONObject jo) throws JSONException {
        jo.put("params", params == null ? null : params.toJson());
        jo.put("code", code);
        jo.put("sessionId", sessionId);
        jo.put("token", token);
    }
}
