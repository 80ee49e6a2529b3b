// Callback of GYManager.verify (cloud and SMS).
package com.bratanix;

public interface CloudVerifyCallBack extends GyCallBack {
    /** The SMS code was sent. */
    void onSendVerifyCode(GYResponse response);

    /** A code was read from an incoming SMS (code 11000, msg holds the code). */
    void onFetchVerifyCodeSuccess(GYResponse response);
}
