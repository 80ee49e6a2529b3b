/*
 * Click listener that finishes the PddHomeActivity given at construction; any click on its view
 * closes that activity.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.others.PddHomeActivity;

public class ActivityFinishClickListener implements View.OnClickListener {
    public final PddHomeActivity activity;

    public ActivityFinishClickListener(PddHomeActivity mActivity) {
        activity = mActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
