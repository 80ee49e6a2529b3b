// Callback of the deprecated checkLogin/checkRegister.
package com.bratanix;

public interface CheckCallBack {
    void onSuccess(GYResponse response);

    void onFailed(GYResponse response);
}
