/*
 * Runnable that picks a token string from WeiboSsoSdk's helpers and passes it with 2 to a(sdk,
 * token, 2), ignoring any exception. It uses b() of a(sdk) when that object exists and b() returns
 * a non-empty string; otherwise it falls back to b(sdk).
 */
package unnamed;

import android.text.TextUtils;

import com.weibo.ssosdk.WeiboSsoSdk;

public class WeiboTokenTask implements Runnable {
    /**
     * 调用此句柄的WeiboSsoSdk
     */
    public final WeiboSsoSdk sdk;

    public WeiboTokenTask(WeiboSsoSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        String wbToken;
        // a(sdk) is checked for null before b() is called on it, and an empty result also triggers
        // the fallback.
        if (WeiboSsoSdk.a(sdk) != null && !TextUtils.isEmpty(WeiboSsoSdk.a(sdk).b())) {
            wbToken = WeiboSsoSdk.a(sdk).b();
        } else {
            wbToken = WeiboSsoSdk.b(sdk);
        }
        // Any exception from the call is caught and dropped, so run() always returns normally.
        try {
            WeiboSsoSdk.a(sdk, wbToken, 2);
        } catch (Exception e) {
        }

    }
}
