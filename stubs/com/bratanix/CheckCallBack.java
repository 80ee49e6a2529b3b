// Stand-in for the missing part of the one-login SDK: callback of the deprecated checkLogin/checkRegister.
package com.bratanix;

public interface CheckCallBack {
    void onSuccess(GYResponse response);

    void onFailed(GYResponse response);
}
