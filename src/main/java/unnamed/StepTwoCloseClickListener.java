package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.video.VideoActionActivity;

/**
 * Close icon of the step-two prompt: hides the prompt and stays on the page.
 */
public class StepTwoCloseClickListener implements View.OnClickListener {
    public final VideoActionActivity activity;

    public StepTwoCloseClickListener(VideoActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideStep(1);
    }
}
