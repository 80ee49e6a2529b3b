// The body of /v2/gy/log.
package com.g.bratanix.request.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LogUploadBody extends PostBody {
    public JSONArray logs;

    @Override
    protected void fill(JSONObject jo) throws JSONException {
        jo.put("logs", logs);
    }
}
