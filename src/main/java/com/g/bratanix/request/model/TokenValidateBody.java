// The body of /v1/gy/ct_login/token_validate
// (phone-number check with a carrier token).
package com.g.bratanix.request.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenValidateBody extends PostBody {
    public int bizType;
    public String appId;
    public String appKey;
    public String token;
    public AuthInfo authInfo;

    @Override
    protected void fill(JSONObject jo) throws JSONException {
        jo.put("bizType", bizType);
        jo.put("appId", appId);
        jo.put("appKey", appKey);
        jo.put("token", token);
        jo.put("authInfo", authInfo == null ? null : authInfo.toJson());
    }
}
