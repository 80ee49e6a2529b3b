package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.JumpActivity;
import com.draratra.uisdk.activity.video.VideoActionActivity;

/**
 * The step-two picture (how to save in the cart): a tap opens the cart.
 */
public class StepTwoImageClickListener implements View.OnClickListener {
    public final VideoActionActivity activity;

    public StepTwoImageClickListener(VideoActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JumpActivity.start(activity, "taohuitao://cart", activity.getPageName());
    }
}
