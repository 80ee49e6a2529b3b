// The body of /v2/gy/non_sense_captcha/check.
package com.g.bratanix.request.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class CaptchaCheckRequest extends PostBody {
    public CommonParams params;
    public String captchaId;
    public String challenge;
    public String validate;
    public String seccode;
    public String userInfo;

    @Override
    protected void fill(JSONObject jo) throws JSONException {
        jo.put("params", params == null ? null : params.toJson());
        jo.put("captchaId", captchaId);
        jo.put("challenge", challenge);
        jo.put("validate", validate);
        jo.put("seccode", seccode);
        jo.put("userInfo", userInfo);
    }
}
