package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.video.GoodVideoView;

/**
 * The good video's play/pause icon: pauses a playing video (keeping its place), else plays it and
 * lets the controls hide after a delay.
 */
public class PauseIconClickListener implements View.OnClickListener {
    public final GoodVideoView videoView;

    public PauseIconClickListener(GoodVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        Dn player = GoodVideoView.getPlayerOf(videoView);
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            videoView.pause(false);
        } else {
            videoView.play();
            GoodVideoView.updateProgressOf(videoView);
        }
    }
}
