package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.video.VideoAction2Activity;

/**
 * "No network, tap to retry" of VideoAction2Activity: asks for the task again with the loading
 * state.
 */
public class ActionRetryListener implements View.OnClickListener {
    public final VideoAction2Activity activity;

    public ActionRetryListener(VideoAction2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VideoAction2Activity.reloadAction(activity, true, false);
    }
}
