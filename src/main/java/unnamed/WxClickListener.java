package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.draratra.uisdk.activity.UserSettingActivity;
import com.draratra.uisdk.base.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The WeChat row: an account without WeChat asks WeChat for a login code (the answer comes back to
 * WXEntryActivity, which logs in with it and so binds the WeChat); a bound WeChat is only shown.
 */
public class WxClickListener implements View.OnClickListener {

    public final UserSettingActivity activity;

    public WxClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    /** WeChat friends in the poster share dialog (channel 0). */
    public ShareDialog shareDialog;

    public WxClickListener(ShareDialog dialog) {
        this.activity = null;
        this.shareDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (shareDialog != null) {
            ShareDialog.dispatchShare(shareDialog, 0);
            return;
        }
        if (!UserSettingActivity.isClickEnabled(activity) || UserSettingActivity.getUserInfo(activity) == null
                || !TextUtils.isEmpty(UserSettingActivity.getUserInfo(activity).wx)) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null, false);
        if (!api.isWXAppInstalled()) {
            BaseActivity.showShortToast("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "tht_bind_wx";
        api.sendReq(req);
    }
}
