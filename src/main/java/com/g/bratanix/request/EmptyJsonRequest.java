/*
 * A DeviceInfo that serializes to a new, empty JSONObject on every toJson call.
 */
package com.g.bratanix.request;

import com.bratanix.device.DeviceInfo;

import org.json.JSONObject;

public final class EmptyJsonRequest extends DeviceInfo {
    public final RequestManager owner;

    public EmptyJsonRequest(RequestManager owner) {
        this.owner = owner;
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }
}
