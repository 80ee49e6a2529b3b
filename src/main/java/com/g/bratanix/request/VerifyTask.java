/*
 * Sends the phone verification. It reports event 10200, then builds common parameters and an extra
 * JSON block from SIM state. A VerifyRequest gets country code 0086, the phone, the token and
 * appId as the verify type, and is posted to /v2/gy/verify with a VerifyResponseHandler. For any
 * type other than CLOUD, SmsCodeManager is started first so an incoming code can reach the same
 * callback. Any Throwable ends in error 10006.
 */
package com.g.bratanix.request;

import com.bratanix.AuthCallback;
import com.bratanix.CloudVerifyCallbackWrapper;
import com.bratanix.GYManager;
import com.g.bratanix.crypto.HostResolver;
import com.g.bratanix.request.handler.VerifyResponseHandler;
import com.g.bratanix.request.model.CommonParams;
import com.g.bratanix.request.model.VerifyRequest;
import com.g.bratanix.session.EventReporter;
import com.g.bratanix.session.SdkConfig;
import com.g.bratanix.sms.SmsCodeManager;
import com.g.bratanix.util.ConfigValidator;
import com.g.bratanix.util.Logger;
import com.g.bratanix.util.SimUtils;

import org.json.JSONObject;

public final class VerifyTask implements Runnable {

    public final RequestManager owner;
    public final String phone;
    public final String appId;
    public final String token;
    public final CloudVerifyCallbackWrapper callback;

    public VerifyTask(RequestManager owner, String phone, String appId, String token, CloudVerifyCallbackWrapper callback) {
        this.owner = owner;
        this.phone = phone;
        this.appId = appId;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            String phone = this.phone;
            String appId = this.appId;
            String token = this.token;
            CloudVerifyCallbackWrapper cb = this.callback;

            EventReporter.report("10200");
            CommonParams commonParams = CommonParams.create(SdkConfig.getAppIdValue(), SdkConfig.loadCid(), SdkConfig.getRegisterStore(), SdkConfig.getRegisterStoreB());

            boolean isCellular = SimUtils.hasUmc();
            JSONObject sdkInfo = new JSONObject();
            try {
                sdkInfo.put("subType", "0");
                sdkInfo.put("hasUMC", isCellular);
                // Every non-digit is stripped before encoding, so a value like "138-0000-0000"
                // becomes "13800000000".
                String securityPhone = ConfigValidator.encode(SimUtils.getUmcValue(SdkConfig.getContext(), "securityphone").replaceAll("\\D", ""));
                sdkInfo.put("umcPN", securityPhone);
                String preImsi = SimUtils.getUmcValue(SdkConfig.getContext(), "preimsi");
                sdkInfo.put("umcIMSI", preImsi);
            } catch (Exception e) {
                // If reading or encoding the UMC values throws, sdkInfo keeps only the keys put
                // before the failure, and the request is still sent.
                e.toString();
            }

            String gyuid = SdkConfig.getGyuidValue();
            VerifyRequest body = new VerifyRequest();
            body.params = commonParams;
            body.gyuid = gyuid;
            body.countryCode = "0086";
            body.phone = phone;
            body.token = token;
            body.verifyType = appId;
            body.setTimestamp(System.currentTimeMillis());
            body.extra = sdkInfo;

            // equals is called on appId, so a null appId throws here and ends up as error 10006.
            boolean 云闪验 = appId.equals(GYManager.VerifyType.CLOUD.value());
            if (!云闪验) {
                // SMS listening is set up before the post, using RequestManager.appContext and the
                // logger's enabled flag.
                SmsCodeManager.startDefault(RequestManager.appContext);
                SmsCodeManager.setEnabled(Logger.enabled);
                SmsCodeManager.setCallback(cb);
                SdkConfig.setCurrentTag("");
            }

            HostResolver resolver = HostResolver.getInstance();
            String url = RequestManager.buildApiUrl("/v2/gy/verify");
            byte[] data = body.toJson().getBytes();
            VerifyResponseHandler handler = new VerifyResponseHandler(cb);
            resolver.post(url, data, handler);
        } catch (Throwable t) {
            // The wrapper is assigned to an AuthCallback variable, so it is an AuthCallback
            // subtype. The null check covers a task built with no callback.
            AuthCallback callback = this.callback;
            if (callback != null) {
                callback.onError(10006, "网络请求异常");
            }
        }
    }
}
