// The body of /v1/af/check/login and
// /v1/af/check/register, the caller's CheckBuilder fields under "check".
package com.g.bratanix.request.model;

import com.bratanix.CheckBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public final class CheckBody extends PostBody {
    public JSONObject check;

    public static CheckBody create(String gyuid, CheckBuilder builder) {
        CheckBody body = new CheckBody();
        body.gyuid = gyuid;
        body.check = builder == null ? new JSONObject() : builder.params;
        body.setTimestamp(System.currentTimeMillis());
        return body;
    }

    @Override
    protected void fill(JSONObject jo) throws JSONException {
        jo.put("check", check);
    }
}
