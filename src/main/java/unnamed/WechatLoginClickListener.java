package unnamed;

import android.content.Context;
import android.view.View;

import com.draratra.uisdk.utils.ShareUtils;

/** The WeChat button on the one-click page: WeChat login, after which nextUrl opens. */
public class WechatLoginClickListener implements View.OnClickListener {
    public final OneClickLoginActivity login;
    public final Context context;
    public final String nextUrl;

    public WechatLoginClickListener(OneClickLoginActivity login, Context context, String nextUrl) {
        this.login = login;
        this.context = context;
        this.nextUrl = nextUrl;
    }

    @Override
    public void onClick(View v) {
        if (ShareUtils.checkShareAPPInstall(0)) {
            ShareHelper.getInstance().loginWeChat(context, nextUrl);
        }
    }
}
