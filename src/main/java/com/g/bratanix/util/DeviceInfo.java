// The persistent device id (DeviceIdManager).
package com.g.bratanix.util;

import com.g.bratanix.deviceid.DeviceIdManager;
import com.g.bratanix.session.SdkConfig;

public final class DeviceInfo {

    public static String getDeviceId() {
        return DeviceIdManager.getInstance(SdkConfig.getContext()).refreshConfig().gtDid;
    }
}
