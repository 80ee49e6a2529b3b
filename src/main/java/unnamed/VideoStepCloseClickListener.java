package unnamed;

import android.view.View;

/**
 * Close icon of the task-step popup: reported as button "0", then the popup fades out.
 */
public class VideoStepCloseClickListener implements View.OnClickListener {
    public final VideoDoneDialog2 dialog;

    public VideoStepCloseClickListener(VideoDoneDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (VideoDoneDialog2.isDialogShown(dialog)) {
            return;
        }
        VideoDoneDialog2.reportEvent(dialog, "2", "0", "0");
        dialog.dismissWithAnimation();
    }
}
