// The JSON body of a backend request, with
// the gyuid and the time it was made; subclasses add their fields in fill.
package com.g.bratanix.request.model;

import org.json.JSONException;
import org.json.JSONObject;

public class PostBody {
    public String gyuid;
    public long timestamp;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    protected void fill(JSONObject jo) throws JSONException {
    }

    public String toJson() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("gyuid", gyuid);
            jo.put("timestamp", timestamp);
            fill(jo);
        } catch (JSONException ignored) {
        }
        return jo.toString();
    }

    public String toJsonString() {
        return toJson();
    }
}
