package unnamed;

import android.view.View;

import com.draratra.uisdk.base.BaseActivity;

/**
 * Second button of the task-step popup: without login it leads to login (the reward needs an
 * account); logged in, the reward is taken and the popup fades out.
 */
public class VideoStepSecondButtonClickListener implements View.OnClickListener {
    public final VideoDoneDialog2 dialog;

    public VideoStepSecondButtonClickListener(VideoDoneDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (VideoDoneDialog2.isDialogShown(dialog)) {
            return;
        }
        String pageName = VideoDoneDialog2.getHostContext(dialog) instanceof BaseActivity
                ? ((BaseActivity) VideoDoneDialog2.getHostContext(dialog)).getPageName() : "";
        VideoDoneDialog2.reportEvent(dialog, "2", "2", AppManager.hasUserToken() ? "1" : "0");
        dialog.dismissWithAnimation();
        if (!AppManager.hasUserToken()) {
            AppManager.routeToLogin(VideoDoneDialog2.getDialogContext(dialog), pageName, "");
        }
    }
}
