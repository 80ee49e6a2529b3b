/*
 * Handles the reply to a bind request that carries a LoginTbBean. A zero code with data merges any
 * non-empty token, token2 and tht_uid into the stored user, then either passes bindSource and
 * targetPage to AppManager.openLink and posts a user event, or starts the web view proxy activity
 * with the returned auth_url. Codes accepted by ErrorCodes.isBindFailCode open a BindFailDialog
 * through DialogActivity; other failures, and a success without data, only pass a non-empty
 * message to BaseActivity.showShortToast.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.THT_User;
import com.evlaza.library_comres.bean.login.LoginTbBean;
import com.draratra.uisdk.activity.AliSdkWebViewProxyActivity;
import com.draratra.uisdk.activity.DialogActivity;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.DialogManager;
import com.draratra.uisdk.weight.BindFailDialog;
import org.greenrobot.eventbus.EventBus;

/**
 * @des 淘宝 绑定回调
 */
public final class TaobaoBindCallback extends BaseCallback<CommBean<LoginTbBean>> {
    public final Context context;
    public final String bindSource;
    public final String targetPage;

    public TaobaoBindCallback(Context context, String bindSource, String targetPage) {
        this.context = context;
        this.bindSource = bindSource;
        this.targetPage = targetPage;
    }

    @Override
    public void onSuccess(final CommBean<LoginTbBean> bean) {
        // BaseCallback hands every parsed reply to onSuccess: a failure code goes on to onError (bind failures).
        if (bean.getCode() != 0) {
            onError(bean.getCode(), bean.getMessage(), bean);
            return;
        }
        if (bean.data != null) {
            // Starting from the stored user keeps the fields the reply leaves empty; with no
            // stored user a fresh THT_User is filled instead.
            THT_User user = UserDataManager.getInstance().getUser();
            if (user == null) {
                user = new THT_User();
            }

            if (!TextUtils.isEmpty(bean.data.token2)) {
                user.token2 = bean.data.token2;
            }

            if (!TextUtils.isEmpty(bean.data.token)) {
                user.token = bean.data.token;
            }
            if (!TextUtils.isEmpty(bean.data.tht_uid)) {
                user.tht_uid = bean.data.tht_uid;
            }
            UserDataManager.getInstance().setUser(user);

            if (TextUtils.isEmpty(bean.data.auth_url)) {
                AppManager.openLink(context, bindSource, targetPage);
                // The cast picks the THT_User overload of ofUser for the null argument.
                EventBus.getDefault().post(MessageEvent.ofUser((THT_User) null));
            } else {
                AliSdkWebViewProxyActivity.start(context, bean.data.auth_url, targetPage);
            }
        } else {
            if (!TextUtils.isEmpty(bean.message)) {
                BaseActivity.showShortToast(bean.message);
            }
        }
    }

    @Override
    public void onError(int code, String message, Object error) {
        // The code is compared as a string; only a CommBean whose data is a LoginTbBean supplies
        // the link and merge fields, otherwise the dialog gets an empty url and a blank user.
        if (ErrorCodes.isBindFailCode(String.valueOf(code))) {
            THT_User user = new THT_User();
            String url = "";
            if ((error instanceof CommBean) && ((CommBean) error).data instanceof LoginTbBean) {
                CommBean<LoginTbBean> commBean = (CommBean) error;
                url = commBean.data.url;
                user.is_merge = commBean.data.is_merge;
                user.merge_token = commBean.data.merge_token;
            }
            DialogActivity.start(context, new DialogManager.DialogBean(new BindFailDialog.BindFailData(message, url, BindFailDialog.BindFailType.TYPE_TAOBAO, user), BindFailDialog.class), targetPage);
        } else {
            if (!TextUtils.isEmpty(message)) {
                BaseActivity.showShortToast(message);
            }
        }
    }

}
