// The body of /v1/gy/ct_login/get_menukey.
package com.g.bratanix.request.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class MenuKeyRequest extends PostBody {
    public CommonParams params;

    @Override
    protected void fill(JSONObject jo) throws JSONException {
        jo.put("params", params == null ? null : params.toJson());
    }
}
