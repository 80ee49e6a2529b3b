package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.PhoneLoginActivity;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.TextCheckUtils;

/** Logs in with phone and password once the agreement is ticked and the number is well formed. */
public class PwLoginSubmitClickListener implements View.OnClickListener {
    public final PhoneLoginActivity activity;

    public PwLoginSubmitClickListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!PhoneLoginActivity.isAgreeChecked(activity)) {
            PhoneLoginActivity.showAgreementTip(activity);
            return;
        }
        PhoneLoginActivity.PwLoginViews views = PhoneLoginActivity.getPwLoginViews(activity);
        String phone = PhoneLoginActivity.PwLoginViews.getPhoneEdit(views).getText().toString();
        if (!TextCheckUtils.checkPhoneNumber(phone)) {
            BaseActivity.showShortToast("手机号码格式不正确");
            return;
        }
        String pwd = PhoneLoginActivity.PwLoginViews.getPwEdit(views).getText().toString();
        ((DetailPresenter) PhoneLoginActivity.getPresenter(activity)).submitWithAppId(phone, pwd);
        activity.hideKeyboard(null);
    }
}
