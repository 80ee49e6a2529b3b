package unnamed;

import android.content.DialogInterface;

import com.draratra.uisdk.activity.video.VideoAction2Activity;

/**
 * When the task-step popup (VideoDoneDialog2) over VideoAction2Activity goes, the video, paused
 * while it showed, goes on.
 */
public class DismissListener implements DialogInterface.OnDismissListener {
    public final VideoAction2Activity activity;

    public DismissListener(VideoAction2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (VideoAction2Activity.getVideoView(activity) != null && !activity.isFinishing()) {
            VideoAction2Activity.getVideoView(activity).resume();
        }
    }
}
