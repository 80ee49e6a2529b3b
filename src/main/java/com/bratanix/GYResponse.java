/*
 * Holds the result passed to SDK callbacks: obtain fills the success flag, code and message, while
 * gyuid, reqId and validate are set afterwards through setters. The fields are public and also
 * have getters and setters.
 */
package com.bratanix;

import java.io.Serializable;

/** SDK 业务回执数据模型。 */
public class GYResponse implements Serializable {
    public String gyuid;
    public String reqId;
    public boolean success;
    public int code;
    public String msg;
    public String validate;

    /**
     * gyuid, reqId and validate stay null here; CloudVerifyCallbackWrapper, for one, fills gyuid
     * before handing the response on.
     */
    public static GYResponse obtain(boolean success, int code, String msg) {
        GYResponse response = new GYResponse();
        response.setCode(code);
        response.setMsg(msg);
        response.setSuccess(success);
        return response;
    }

    public int getCode() {
        return code;
    }

    public String getGyuid() {
        return gyuid;
    }

    public String getMsg() {
        return msg;
    }

    public String getReqId() {
        return reqId;
    }

    public String getValidate() {
        return validate;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setGyuid(String gyuid) {
        this.gyuid = gyuid;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }

    @Override
    public String toString() {
        // String fields are quoted even when null, so a fresh obtain(true, 0, "ok") prints
        // gyuid='null', reqId='null' and validate='null'.
        return "GYResponse{" +
                "gyuid='" + gyuid + "\'" +
                ", reqId='" + reqId + "\'" +
                ", success=" + success +
                ", code=" + code +
                ", msg='" + msg + "\'" +
                ", validate='" + validate + "\'" +
                '}';
    }
}
