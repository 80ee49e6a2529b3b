// The app and device part sent with every
// request ("params").
package com.g.bratanix.request.model;

import com.bratanix.device.AppInfo;
import com.bratanix.device.DeviceInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommonParams {
    public String appId;
    public String cid;
    public DeviceInfo deviceInfo;
    public AppInfo registerStoreB;
    public JSONObject simInfo;
    public boolean hasUmc;
    public JSONArray events;

    public static CommonParams create(String appId, String cid, DeviceInfo deviceInfo, AppInfo appInfo) {
        return fillIn(new CommonParams(), appId, cid, deviceInfo, appInfo);
    }

    public static CommonParams create(String appId, String cid, DeviceInfo deviceInfo, AppInfo appInfo,
                                      JSONObject simInfo, boolean hasUmc) {
        CommonParams p = create(appId, cid, deviceInfo, appInfo);
        p.simInfo = simInfo;
        p.hasUmc = hasUmc;
        return p;
    }

    static <T extends CommonParams> T fillIn(T p, String appId, String cid, DeviceInfo deviceInfo, AppInfo appInfo) {
        p.appId = appId;
        p.cid = cid;
        p.deviceInfo = deviceInfo;
        p.registerStoreB = appInfo;
        return p;
    }

    public JSONObject toJson() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("appid", appId);
            jo.put("cid", cid);
            jo.put("deviceInfo", deviceInfo == null ? null : deviceInfo.toJson());
            jo.put("appInfo", registerStoreB == null ? null : registerStoreB.toJson());
            jo.put("simInfo", simInfo);
            jo.put("hasUMC", hasUmc);
            jo.put("events", events);
        } catch (Exception ignored) {
        }
        return jo;
    }
}
