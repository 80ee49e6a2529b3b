package unnamed;

import com.evlaza.library_comres.bean.user.UserCenterBean;
import com.draratra.uisdk.activity.WebViewActivity;

import rx.Observer;

/**
 * Hands the user's invite code to the page that asked for it (thtGetInviteCode), on the main
 * thread: javascript:tht_inviteCodeResult('code').
 */
public class InviteCodeConsumer implements Observer<Object> {
    public final WebViewActivity activity;
    public final UserCenterBean userCenter;

    public InviteCodeConsumer(WebViewActivity activity, UserCenterBean userCenter) {
        this.activity = activity;
        this.userCenter = userCenter;
    }

    @Override
    public void onCompleted() {
        if (WebViewActivity.getWebView(activity) != null) {
            WebViewActivity.getWebView(activity).loadUrl("javascript:tht_inviteCodeResult('" + userCenter.invitation_code + "')");
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object o) {
    }
}
