/*
 * Logs the GY SDK's init result, received uid and errors under the "getui" tag; only onInit also
 * passes the call on to the base receiver.
 */
package com.lorrolor.tht.getui;

import android.content.Context;

import com.bratanix.GYResponse;
import com.bratanix.GyMessageReceiver;
import com.telrotro.andbase.utils.log.KLog;

public class ThtGYReceiver extends GyMessageReceiver {
    @Override
    public void onInit(Context context, boolean success) {
        super.onInit(context, success);
        KLog.e("getui", "GY init "+success);
    }

    @Override
    public void onGyUidReceived(Context context, String gyUid) {
        KLog.e("getui", "GY init "+gyUid);
    }

    @Override
    public void onError(Context context, GYResponse response) {
        KLog.e("getui", "GY init onError"+response.toString());
    }
}
