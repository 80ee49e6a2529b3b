// The device description sent with
// registration and every request (CommonParams.deviceInfo).
package com.bratanix.device;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceInfo implements Cloneable {
    public String brand;
    public String model;
    public String osVersion;
    public String androidId;
    public String masterImei;
    public String mac;
    public String macAddress;
    public String gtDid;
    public JSONArray wifiList;
    public JSONArray appList;
    public JSONArray sensorList;
    public JSONObject locationInfo;
    public JSONObject cellInfo;

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public JSONObject toJson() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("brand", brand);
            jo.put("model", model);
            jo.put("osVersion", osVersion);
            jo.put("androidId", androidId);
            jo.put("imei", masterImei);
            jo.put("mac", macAddress);
            jo.put("gtDid", gtDid);
            jo.put("wifiList", wifiList);
            jo.put("appList", appList);
            jo.put("sensorList", sensorList);
            jo.put("locationInfo", locationInfo);
            jo.put("cellInfo", cellInfo);
        } catch (Exception ignored) {
        }
        return jo;
    }
}
