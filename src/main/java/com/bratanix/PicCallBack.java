// Callback of the captcha (picVerify, nonSenseVerify).
package com.bratanix;

public interface PicCallBack extends GyCallBack {
    /** The captcha page is loaded and shown (code 10016). */
    void onPicReady(GYResponse response);
}
