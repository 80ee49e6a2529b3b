package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.draratra.uisdk.weight.video.GoodVideoView;

/**
 * Touching the good's video while the controls show restarts their hide delay; the touch is not
 * consumed, so the click still reaches PauseClickListener.
 */
public class PauseTouchListener implements View.OnTouchListener {
    public final GoodVideoView videoView;

    public PauseTouchListener(GoodVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && GoodVideoView.isControlsVisibleOf(videoView)
                && GoodVideoView.getPlayerOf(videoView) != null && GoodVideoView.getPlayerOf(videoView).isPlaying()) {
            GoodVideoView.updateProgressOf(videoView);
        }
        return false;
    }
}
