// Stand-in for Weibo SSO SDK's config (WeiboSsoSdkConfig, flattened into unnamed as Lna): context, app key,
// from and wm of the visitor login.
package unnamed;

import android.content.Context;

public class Lna {
    public Context context;
    public String appKey;
    public String from;
    public String wm;

    public void a(Context context) {
        this.context = context;
    }

    public void a(String appKey) {
        this.appKey = appKey;
    }

    public void b(String from) {
        this.from = from;
    }

    public void g(String wm) {
        this.wm = wm;
    }
}
