// Result of the non-sense captcha check
// (/v2/gy/non_sense_captcha/check), delivered on the activity's UI thread.
package com.bratanix;

public interface CaptchaCallback {
    void onSuccess(GYResponse response);

    void onError(int code, String msg);
}
