package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.video.GoodVideoView;

/**
 * A tap on the good video's progress panel keeps the controls up (restarts the hide delay) instead
 * of reaching the video behind.
 */
public class GoodProgressClickListener implements View.OnClickListener {
    public final GoodVideoView videoView;

    public GoodProgressClickListener(GoodVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        GoodVideoView.updateProgressOf(videoView);
    }
}
