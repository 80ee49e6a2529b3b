package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.video.VideoActionActivity;

public class VideoStopClickListener implements View.OnClickListener {
    public final VideoActionActivity activity;

    public VideoStopClickListener(VideoActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Hides step 0 first, then stops playback of the activity's video view.
        activity.hideStep(0);
        VideoActionActivity.getVideoView(activity).stopPlayback();
    }
}
