/*
 * Checks the phone number typed into the bind-phone screen and, when it is valid, asks the
 * presenter to send a verification code to it.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.draratra.uisdk.activity.login.BindPhoneActivity;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.TextCheckUtils;

public class BindPhoneClickListener implements View.OnClickListener {

    public final BindPhoneActivity activity;

    public BindPhoneClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Empty input shows a toast asking for a number and returns before the format check runs.
        if (TextUtils.isEmpty(BindPhoneActivity.getPhoneInput(activity).getText())) {
            BaseActivity.showShortToast("请输入手机号码");
            return;
        }
        if (!TextCheckUtils.checkPhoneNumber(BindPhoneActivity.getPhoneInput(activity).getText().toString())) {
            BaseActivity.showShortToast("手机号码格式不正确");
            return;
        }
        // The same trimmed-free text that passed the format check is sent, and the input is then
        // disabled so the number that was sent can't be edited.
        BindPhoneActivity.getPresenter(activity).sendCode(BindPhoneActivity.getPhoneInput(activity).getText().toString());
        BindPhoneActivity.getPhoneInput(activity).setEnabled(false);
    }


}
