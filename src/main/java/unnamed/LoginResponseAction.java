package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.draratra.uisdk.activity.DialogActivity;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.DialogManager;
import com.draratra.uisdk.weight.BindFailDialog;
import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.THT_User;

import org.greenrobot.eventbus.EventBus;

/**
 * The one-click login's answer: the user is stored and every screen told (which also closes the
 * auth page), then nextUrl opens. A bind failure shows the bind-fail dialog; other failures are
 * shown and the page stops loading.
 */
public class LoginResponseAction extends BaseCallback<CommBean<THT_User>> {
    public final OneClickLoginActivity login;
    public final String nextUrl;
    public final Context context;

    public LoginResponseAction(OneClickLoginActivity login, String nextUrl, Context context) {
        this.login = login;
        this.nextUrl = nextUrl;
        this.context = context;
    }

    @Override
    public void onSuccess(CommBean<THT_User> bean) {
        THT_User user = bean.data;
        if (bean.getCode() == 0 && user != null) {
            THT_User lastUser = UserDataManager.getInstance().getUser();
            if (lastUser != null) user.token2 = lastUser.token2;
            UserDataManager.getInstance().setUser(user);
            EventBus.getDefault().post(MessageEvent.ofUser(user));
            if (!TextUtils.isEmpty(nextUrl)) AppManager.openLink(context, nextUrl, OneClickLoginActivity.getLoginTag());
        } else if (ErrorCodes.isBindFail(bean.code)) {
            login.finishAuthActivity2();
            login.cancelLogin();
            DialogActivity.start(context, new DialogManager.DialogBean(new BindFailDialog.BindFailData(bean.getMessage(),
                    user != null ? user.url : "", BindFailDialog.BindFailType.TYPE_ONE_KEY, user), BindFailDialog.class), "");
        } else {
            onFailure(bean.getCode(), bean.getMessage(), bean);
        }
    }

    @Override
    public void onFailure(int code, String msg, Object extra) {
        if (!TextUtils.isEmpty(msg)) BaseActivity.showShortToast(msg);
        login.stopLoading2();
    }
}
