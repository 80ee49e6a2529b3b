// The app-side receiver of the SDK's results.
// ResultDispatcher broadcasts each result to this app's package with ACTION; declare the
// subclass in the manifest with that action.
package com.bratanix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.g.bratanix.util.Logger;

public abstract class GyMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.bratanix.action.GY_MESSAGE";
    public static final String EXTRA_RESPONSE = "gy_response";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION.equals(intent.getAction())) {
            return;
        }
        GYResponse response = (GYResponse) intent.getSerializableExtra(EXTRA_RESPONSE);
        if (response == null) {
            return;
        }
        switch (response.getCode()) {
            case GYManager.MSG.SDK_INIT_SUCCESS:
                onInit(context, true);
                return;
            case GYManager.MSG.SDK_INIT_FAILED:
            case GYManager.MSG.VERIFY_MISS_CORE_LIBRARY:
            case GYManager.MSG.APPID_EMPTY_ERROR:
                onInit(context, false);
                onError(context, response);
                return;
            case GYManager.MSG.GYUID_RECEIVED:
                onGyUidReceived(context, response.getGyuid());
                return;
            default:
                if (!response.isSuccess()) {
                    onError(context, response);
                }
        }
    }

    public void onInit(Context context, boolean success) {
        Logger.log("GY init:" + success);
    }

    public abstract void onGyUidReceived(Context context, String gyUid);

    public abstract void onError(Context context, GYResponse response);
}
