package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.video.LiveVideoActivity;

/**
 * "No network, tap to retry" of the live page.
 */
public class LiveRetryListener implements View.OnClickListener {
    public final LiveVideoActivity activity;

    public LiveRetryListener(LiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LiveVideoActivity.reload(activity);
    }
}
