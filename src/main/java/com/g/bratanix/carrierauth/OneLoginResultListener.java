/*
 * Receives OneLogin page events and the final token result for one login flow. Page events are
 * forwarded to the shared CarrierAuthManager, and page openings and login clicks are also logged
 * under this flow's process id. On status 200 the token and process id are sent as event 4 through
 * RequestManager to the manager's session, and the cached CM entry is cleared. Other statuses are
 * reported as errors through LoginUtils and logged.
 */
package com.g.bratanix.carrierauth;

import android.app.Activity;

import com.g.bratanix.request.RequestManager;
import com.g.bratanix.util.Logger;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONObject;

public final class OneLoginResultListener extends AbstractOneLoginListener {
    public final CarrierAuthManager authHelper;
    public final String processId;

    public OneLoginResultListener(CarrierAuthManager authHelper, String processId) {
        super();
        this.authHelper = authHelper;
        this.processId = processId;
    }

    @Override
    public final void onAuthActivityCreate(Activity activity) {
        CarrierAuthManager.getInstance().onAuthActivityCreate(activity);
        LogUploader.logOpenAuthPage(processId);
    }

    @Override
    public final void onAuthWebActivityCreate(Activity activity) {
        CarrierAuthManager.getInstance().onAuthWebActivityCreate(activity);
    }

    @Override
    public final void onLoginButtonClick() {
        CarrierAuthManager.getInstance().onLoginButtonClick();
        LogUploader.logClickOnLogin(processId);
    }

    @Override
    public final void onPrivacyCheckBoxClick(boolean isChecked) {
        CarrierAuthManager.getInstance().onPrivacyCheckBoxClick(isChecked);
    }

    @Override
    public final void onPrivacyClick(String name, String url) {
        CarrierAuthManager.getInstance().onPrivacyClick(name, url);
    }

    @Override
    public final void onResult(JSONObject result) {
        try {
            StringBuilder sb = new StringBuilder("jy eLogin:");
            sb.append(result);
            // A missing status, token or process_id throws here and lands in the catch, which
            // reports 10008 instead of a result.
            int i = result.getInt("status");
            if (i == 200) {
                JSONObject tokenData = new JSONObject();
                tokenData.put("accessToken", result.getString("token"));
                tokenData.put("processId", result.getString("process_id"));
                RequestManager.getInstance().sendEvent(4, tokenData, CarrierAuthManager.getSession(authHelper));
                // Cost time runs from the last login click. For example, a click at 10,000 ms and
                // a result at 12,500 ms log 2,500 ms.
                LogUploader.logELogin(true, Integer.valueOf(i), result.optString("process_id"), LoginUtils.buildCostTime(System.currentTimeMillis() - CarrierAuthManager.getLoginClickTime(authHelper)).toString());
                TokenCache.SingletonHolder.getInstance().clearCmEntry();
                return;
            }
            // Adds the service-error metadata before reportErrorDetail reads it back through
            // optJSONObject.
            CarrierAuthManager.fillServiceErrorMetadata(result, "errorCode");
            // Apart from success, only -40102 clears the cached CM entry.
            if (-40102 == result.optInt("errorCode")) {
                TokenCache.SingletonHolder.getInstance().clearCmEntry();
            }
            LoginUtils.reportErrorDetail(CarrierAuthManager.getSession(authHelper), result.optString("errorCode"), result.optString("msg"), result.optString("process_id"), result.optJSONObject("metadata"), result.optString("operatorType"));
            LogUploader.logELogin(false, result.optString("errorCode"), result.optString("process_id"), result.toString());
        } catch (Throwable t) {
            Logger.log("cm requestToken:" + t);
            if (CarrierAuthManager.getSession(authHelper) != null) {
                CarrierAuthManager.getSession(authHelper).onError(10008, "未知错误");
            }
            LogUploader.logELogin(false, Integer.valueOf(10008), processId, t.toString());
        }
    }
}
