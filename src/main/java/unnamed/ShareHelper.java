package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.draratra.uisdk.base.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login: asks the WeChat app for a login code. WeChat answers WXEntryActivity, which logs in
 * with the code and then opens the url carried in the state ("url_" + url).
 */
public class ShareHelper {
    private static ShareHelper instance;

    public static synchronized ShareHelper getInstance() {
        if (instance == null) {
            instance = new ShareHelper();
        }
        return instance;
    }

    public boolean loginWeChat(Context context, String url) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null, false);
        if (!api.isWXAppInstalled()) {
            BaseActivity.showShortToast("您还未安装微信客户端");
            return false;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "url_" + (TextUtils.isEmpty(url) ? "" : url);
        return api.sendReq(req);
    }
}
