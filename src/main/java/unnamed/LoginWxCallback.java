package unnamed;

import android.text.TextUtils;

import com.draratra.uisdk.activity.DialogActivity;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.DialogManager;
import com.draratra.uisdk.weight.BindFailDialog;
import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.THT_User;
import com.lorrolor.tht.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The WeChat login's answer: the user is stored and every screen told, then the url from the
 * request's state opens. A WeChat already bound to another account shows the bind-fail dialog.
 */
public class LoginWxCallback extends BaseCallback<CommBean<THT_User>> {
    public final WXEntryActivity activity;
    public final String url;

    public LoginWxCallback(WXEntryActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onSuccess(CommBean<THT_User> bean) {
        THT_User user = bean.data;
        if (bean.getCode() == 0 && user != null) {
            THT_User lastUser = UserDataManager.getInstance().getUser();
            if (lastUser != null) user.token2 = lastUser.token2;
            UserDataManager.getInstance().setUser(user);
            EventBus.getDefault().post(MessageEvent.ofUser(user));
            if (!TextUtils.isEmpty(url)) AppManager.openLink(activity, url, WXEntryActivity.TAG);
        } else if (ErrorCodes.isBindFail(bean.code)) {
            DialogActivity.start(activity, new DialogManager.DialogBean(new BindFailDialog.BindFailData(bean.getMessage(),
                    user != null ? user.url : url, BindFailDialog.BindFailType.TYPE_WX, user), BindFailDialog.class), WXEntryActivity.TAG);
        } else if (!TextUtils.isEmpty(bean.getMessage())) {
            BaseActivity.showShortToast(bean.getMessage());
        }
    }

    @Override
    public void onFailure(int code, String msg, Object extra) {
        if (!TextUtils.isEmpty(msg)) BaseActivity.showShortToast(msg);
    }
}
