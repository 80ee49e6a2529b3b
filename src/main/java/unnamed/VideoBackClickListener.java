package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.video.VideoActivity;

/**
 * The plain player's no-network text: the page has nothing to load again, so a tap goes back.
 */
public class VideoBackClickListener implements View.OnClickListener {
    public final VideoActivity activity;

    public VideoBackClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VideoActivity.alive = false;
        activity.finish();
    }
}
