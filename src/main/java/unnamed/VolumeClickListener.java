package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.video.GoodVideoView;

/**
 * The good video's sound button: turns the shared sound setting over and applies it (100 on, 0
 * off, as initViews does).
 */
public class VolumeClickListener implements View.OnClickListener {
    public final GoodVideoView videoView;

    public VolumeClickListener(GoodVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        boolean enabled = GoodVideoView.setSoundEnabled(!GoodVideoView.isSoundEnabled());
        videoView.setVolume(enabled ? 100 : 0);
        if (GoodVideoView.getPlayerOf(videoView) != null && GoodVideoView.getPlayerOf(videoView).isPlaying()) {
            GoodVideoView.updateProgressOf(videoView);
        }
    }
}
