// The body of /v1/gy/ct_login/token_upload,
// the carrier login token (payload) of operator bizType.
package com.g.bratanix.request.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenUploadBody extends PostBody {
    public int bizType;
    public JSONObject payload;
    public AuthInfo authInfo;

    @Override
    protected void fill(JSONObject jo) throws JSONException {
        jo.put("bizType", bizType);
        jo.put("payload", payload);
        jo.put("authInfo", authInfo == null ? null : authInfo.toJson());
    }
}
