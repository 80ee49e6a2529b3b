/*
 * Moves the video activity between steps from the position and end callbacks of its
 * SimplyVideoView.
 */
package unnamed;

import com.draratra.uisdk.activity.video.VideoAction2Activity;
import com.draratra.uisdk.weight.video.SimplyVideoView;

public class VideoPlayerListener2 implements SimplyVideoView.PositionListener {

    public final VideoAction2Activity activity;


    public VideoPlayerListener2(VideoAction2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPosition(int position) {
        // While getTimeRemaining is above 20, every position update resets the step to 0, in
        // whatever unit getTimeRemaining uses.
        if (20 < VideoAction2Activity.getVideoView(activity).getTimeRemaining()) {
            activity.setStep(0);
        }
        if (VideoAction2Activity.isStepTwoShown(activity) && VideoAction2Activity.isVideoEnabled(activity)) {
            VideoAction2Activity.showState(activity, 0);
        }

    }

    @Override
    public void onEnd() {
        // The end event is skipped only when step two is shown and the dialog is enabled. Since
        // the dialog flag is cleared below, a repeated onEnd with no re-enable in between posts
        // it.
        if (!VideoAction2Activity.isStepTwoShown(activity) || !VideoAction2Activity.isDialogEnabled(activity)) {
            VideoAction2Activity.postEndEvent(activity);
        }
        activity.setStep(1);
        VideoAction2Activity.setDialogEnabled(activity, false);
    }
}
