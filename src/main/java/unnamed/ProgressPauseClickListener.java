package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.video.ProgressVideoView;

/**
 * A tap on ProgressVideoView's video pauses it while it plays, else plays it (from the start once
 * it has ended).
 */
public class ProgressPauseClickListener implements View.OnClickListener {
    public final ProgressVideoView videoView;

    public ProgressPauseClickListener(ProgressVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        Dn player = ProgressVideoView.getPlayer(videoView);
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            videoView.pause();
        } else {
            videoView.play();
        }
    }
}
