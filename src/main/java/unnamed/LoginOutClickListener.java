/*
 * A click handler whose mode is fixed by the constructor used. From the settings activity it shows
 * a confirmation dialog whose positive button calls the presenter's logout. From a BindFailDialog
 * it starts logout with a LoginOutCallback and dismisses that dialog at once.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.UserSettingActivity;
import com.draratra.uisdk.weight.BindFailDialog;
import com.draratra.uisdk.weight.CommonDialog;

public class LoginOutClickListener implements View.OnClickListener {

    public final BindFailDialog dialog;
    /** The settings page: its "退出登录" asks first, then logs out through the page's presenter. */
    public final UserSettingActivity activity;

    public LoginOutClickListener(BindFailDialog bindFailDialog) {
        this.dialog = bindFailDialog;
        this.activity = null;
    }

    public LoginOutClickListener(UserSettingActivity activity) {
        this.dialog = null;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity != null) {
            CommonDialog confirm = UserSettingActivity.getDialog(activity);
            // The dialog is created once, stored on the activity and registered with addDialog;
            // later clicks reuse it and set its texts and buttons again.
            if (confirm == null) {
                confirm = UserSettingActivity.setDialog(activity, new CommonDialog(activity));
                activity.addDialog(confirm);
            }
            confirm.setTitleText("退出登录").setMessage("确定要退出当前账号吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("退出", view -> ((GoodDetailPresenter) UserSettingActivity.getPresenter(activity)).logout())
                    .show();
            return;
        }
        // Reached only when built with the BindFailDialog constructor.
        AppManager.thtLoginOut(new LoginOutCallback(this));
        dialog.dismiss();
    }

}
