/*
 * Click handler that flips a GoodShareActivity's invite selection and then rebuilds the share
 * text, so the text reflects the new state.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.GoodShareActivity;

public class GoodShareClickListener implements View.OnClickListener {
    public final GoodShareActivity activity;

    public GoodShareClickListener(GoodShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GoodShareActivity.setInviteSelected(activity, !GoodShareActivity.isInviteSelected(activity));
        GoodShareActivity.buildShareText(activity);
    }
}
