package unnamed;

import com.draratra.uisdk.activity.JumpActivity;
import com.draratra.uisdk.activity.video.VideoAction2Activity;

/**
 * VideoAction2Activity's answer to its ActionDialog: closing or "keep watching" goes on with the
 * video, "leave" closes the page, and step one's go button opens the cart.
 */
public class ActionDialogListener implements ActionDialog.Listener {
    public final VideoAction2Activity activity;

    public ActionDialogListener(VideoAction2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose(int step) {
        if (step == 0) {
            VideoAction2Activity.getVideoView(activity).resume();
        }
    }

    @Override
    public void onLeave(int step) {
        VideoAction2Activity.isShowing = false;
        activity.finish();
    }

    @Override
    public void onGo(int step) {
        if (step == 0) {
            VideoAction2Activity.getVideoView(activity).resume();
        } else {
            JumpActivity.start(activity, "taohuitao://cart", activity.getPageName());
        }
    }
}
