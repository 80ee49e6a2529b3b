// The app and device part of the eLogin token
// requests ("authInfo").
package com.g.bratanix.request.model;

import com.bratanix.device.AppInfo;
import com.bratanix.device.DeviceInfo;

public final class AuthInfo extends CommonParams {

    public static AuthInfo create(String appId, String cid, DeviceInfo deviceInfo, AppInfo appInfo) {
        return fillIn(new AuthInfo(), appId, cid, deviceInfo, appInfo);
    }
}
