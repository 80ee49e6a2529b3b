package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.video.CommonVideoView;

/**
 * Play and pause buttons of CommonVideoView: pauses a playing video, else plays (from the start
 * once it has ended). The player listener then swaps the icons.
 */
public class PlayButtonClickListener implements View.OnClickListener {
    public final CommonVideoView videoView;

    public PlayButtonClickListener(CommonVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        Dn player = CommonVideoView.getPlayerOf(videoView);
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            videoView.pause();
        } else {
            videoView.play();
        }
        CommonVideoView.showControlsOf(videoView);
    }
}
