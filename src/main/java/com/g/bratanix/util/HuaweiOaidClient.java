// The binding to Huawei's OpenIDS service.
// The service's OAID interface is not part of this build, so a connection gives no OAID and is
// closed at once.
package com.g.bratanix.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class HuaweiOaidClient {
    private static final HuaweiOaidClient INSTANCE = new HuaweiOaidClient();
    public Context context;
    public OaidCallback callback;
    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            unbind();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public static HuaweiOaidClient getInstance() {
        return INSTANCE;
    }

    public void unbind() {
        try {
            if (context != null) {
                context.unbindService(connection);
            }
        } catch (Throwable ignored) {
        }
    }
}
