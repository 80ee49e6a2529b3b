package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.others.PddActivity;

/** The no-network text of the PDD page: loads it again. */
public class ButtonClickListener implements View.OnClickListener {
    public final PddActivity activity;

    public ButtonClickListener(PddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PddActivity.requestPage(activity, true);
    }
}
