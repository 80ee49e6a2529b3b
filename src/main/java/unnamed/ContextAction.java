package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.draratra.uisdk.base.BaseActivity;
import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.DecodeBean;

/** Opens the app link a decoded share stands for, from the given context; failures are shown as a toast. */
public class ContextAction extends BaseCallback<CommBean<DecodeBean>> {
    public final Context context;

    public ContextAction(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(CommBean<DecodeBean> bean) {
        if (bean.getCode() == 0 && bean.data != null && !TextUtils.isEmpty(bean.data.jump_url)) {
            String pageName = context instanceof BaseActivity ? ((BaseActivity) context).getPageName() : "";
            AppManager.openLink(context, bean.data.jump_url, pageName);
        } else {
            onFailure(bean.getCode(), bean.getMessage(), bean.data);
        }
    }

    @Override
    public void onFailure(int code, String message, Object extra) {
        if (!TextUtils.isEmpty(message)) {
            BaseActivity.showShortToast(message);
        }
    }
}
