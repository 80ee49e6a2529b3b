package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.JumpActivity;
import com.draratra.uisdk.activity.video.VideoActionActivity;

/**
 * The step-two prompt's go button: hides the prompt and opens the cart, where the task is done
 * (JumpActivity opens the cart link).
 */
public class StepTwoRightClickListener implements View.OnClickListener {
    public final VideoActionActivity activity;

    public StepTwoRightClickListener(VideoActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideStep(1);
        JumpActivity.start(activity, "taohuitao://cart", activity.getPageName());
    }
}
