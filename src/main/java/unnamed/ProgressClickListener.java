package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.video.CommonVideoView;

/**
 * A tap on the progress panel keeps it on screen (restarts its hide delay) instead of reaching
 * the video behind, which would hide it.
 */
public class ProgressClickListener implements View.OnClickListener {
    public final CommonVideoView videoView;

    public ProgressClickListener(CommonVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        CommonVideoView.setLastShowTimeOf(videoView, System.currentTimeMillis());
    }
}
