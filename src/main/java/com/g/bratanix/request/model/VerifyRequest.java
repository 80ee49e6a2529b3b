// The body of /v2/gy/verify.
package com.g.bratanix.request.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class VerifyRequest extends PostBody {
    public CommonParams params;
    public String countryCode;
    public String phone;
    public String token;
    public String verifyType;
    public JSONObject extra;

    @Override
    protected void fill(JSONObject jo) throws JSONException {
        jo.put("params", params == null ? null : params.toJson());
        jo.put("countryCode", countryCode);
        jo.put("phone", phone);
        jo.put("token", token);
        jo.put("verifyType", verifyType);
        jo.put("extra", extra);
    }
}
