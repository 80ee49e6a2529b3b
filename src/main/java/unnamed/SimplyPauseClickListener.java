package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.video.SimplyVideoView;

/**
 * A tap on SimplyVideoView's video pauses it while it plays, else plays it (from the start once it
 * has ended).
 */
public class SimplyPauseClickListener implements View.OnClickListener {
    public final SimplyVideoView videoView;

    public SimplyPauseClickListener(SimplyVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        Dn player = SimplyVideoView.getPlayer(videoView);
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
