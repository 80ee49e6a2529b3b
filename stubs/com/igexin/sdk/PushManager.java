// Stand-in for Getui push SDK (PushManager): init succeeds and gives this install a client id made on
// the device; the registered intent service is started with it, as the SDK would. No push server.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    public String clientId;
    public Class<?> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        deliverClientId(context);
    }

    public void initialize(Context context, Class<?> pushService) {
        initialize(context);
    }

    public void registerPushIntentService(Context context, Class<?> service) {
        intentService = service;
        deliverClientId(context);
    }

    public String getClientid(Context context) {
        return clientId;
    }

    private void deliverClientId(Context context) {
        if (clientId != null && intentService != null) {
            context.startService(new Intent(context, intentService).putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
        }
    }
}
