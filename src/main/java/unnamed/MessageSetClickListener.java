/*
 * On click, hides the view captured at construction (not necessarily the clicked one) and the
 * activity's frameSet, and sets the activity's loaded flag to true.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.MessageSetActivity;

public class MessageSetClickListener implements View.OnClickListener {
    public final MessageSetActivity activity;
    public final View view;

    public MessageSetClickListener(final MessageSetActivity activity, final View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(final View v) {
        this.view.setVisibility(View.GONE);
        this.activity.frameSet.setVisibility(View.GONE);
        this.activity.loaded = true;
    }
}
