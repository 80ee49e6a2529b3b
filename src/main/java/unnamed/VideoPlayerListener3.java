/*
 * Follows playback for VideoActionActivity: each position update sets step 0 while
 * getTimeRemaining exceeds 20 and sets the loading state to 0 once the action has started with
 * autoplay on; at the end it sets step 1 and posts a "coursevideoend" event.
 */
package unnamed;

import com.draratra.uisdk.activity.video.VideoActionActivity;
import com.draratra.uisdk.weight.video.SimplyVideoView;

public class VideoPlayerListener3 implements SimplyVideoView.PositionListener {
    public final VideoActionActivity activity;

    public VideoPlayerListener3(VideoActionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPosition(int position) {
        if (20 < VideoActionActivity.getVideoView(this.activity).getTimeRemaining()) {
            this.activity.setStep(0);
        }
        if (VideoActionActivity.isActionStarted(this.activity) && VideoActionActivity.isAutoPlay(this.activity)) {
            VideoActionActivity.invokeSetLoadingState(this.activity, 0);
        }
    }

    @Override
    public void onEnd() {
        this.activity.setStep(1);
        VideoActionActivity.invokePostEvent(this.activity, "coursevideoend");
    }
}
