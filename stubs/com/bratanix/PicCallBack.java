// Stand-in for the missing part of the one-login SDK: callback of the captcha (picVerify, nonSenseVerify).
package com.bratanix;

public interface PicCallBack extends GyCallBack {
    /** The captcha page is loaded and shown (code 10016). */
    void onPicReady(GYResponse response);
}
