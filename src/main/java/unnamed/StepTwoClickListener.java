package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.JumpActivity;
import com.draratra.uisdk.activity.video.VideoAction2Activity;

/**
 * The step-two picture of VideoAction2Activity (how to save in the cart): a tap opens the cart.
 */
public class StepTwoClickListener implements View.OnClickListener {
    public final VideoAction2Activity activity;

    public StepTwoClickListener(VideoAction2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JumpActivity.start(activity, "taohuitao://cart", activity.getPageName());
    }
}
