// Delivers results that have no caller
// callback. It subscribes to the SDK's EventBus (GYManager.init registers it) and broadcasts each
// event's GYResponse to the app's GyMessageReceiver.
package com.g.bratanix.session;

import android.content.Context;
import android.content.Intent;

import com.bratanix.GYResponse;
import com.bratanix.GyMessageReceiver;
import com.g.bratanix.event.Event;
import com.g.bratanix.event.EventBus;
import com.g.bratanix.event.Subscription;

public final class ResultDispatcher implements EventBus.Subscribable {
    private static final ResultDispatcher INSTANCE = new ResultDispatcher();
    private final Subscription[] subscriptions = {new Subscription() {
        @Override
        public void invoke(Event event) {
            broadcast(event.response);
        }
    }};

    public static ResultDispatcher getInstance() {
        return INSTANCE;
    }

    @Override
    public Subscription[] getSubscribers() {
        return subscriptions;
    }

    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }

    public static void sendResponse(GYResponse response) {
        if (response != null) {
            sendEvent(Event.create(response.getCode(), response));
        }
    }

    public static void sendResult(int code, String msg) {
        sendResponse(GYResponse.obtain(true, code, msg));
    }

    static void broadcast(GYResponse response) {
        Context context = SdkConfig.getContext();
        if (context == null || response == null) {
            return;
        }
        Intent intent = new Intent(GyMessageReceiver.ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(GyMessageReceiver.EXTRA_RESPONSE, response);
        context.sendBroadcast(intent);
    }
}
