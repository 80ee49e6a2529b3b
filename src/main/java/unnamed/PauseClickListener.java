package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.video.GoodVideoView;

/**
 * A tap on the good's video: starts it when it is not playing; while it plays, shows the controls
 * (hidden again after a delay) or hides them when they show.
 */
public class PauseClickListener implements View.OnClickListener {
    public final GoodVideoView videoView;

    public PauseClickListener(GoodVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        Dn player = GoodVideoView.getPlayerOf(videoView);
        if (player == null) {
            return;
        }
        if (!player.isPlaying()) {
            videoView.play();
            GoodVideoView.updateProgressOf(videoView);
        } else if (GoodVideoView.isControlsVisibleOf(videoView)) {
            GoodVideoView.cancelProgressOf(videoView);
            GoodVideoView.setControlsVisibleOf(videoView, false);
        } else {
            GoodVideoView.setControlsVisibleOf(videoView, true);
            GoodVideoView.updateProgressOf(videoView);
        }
    }
}
