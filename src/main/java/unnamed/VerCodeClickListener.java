/*
 * Closes the verification code screen when the attached view is clicked, by finishing the
 * activity.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.VerCodeActivity;

public class VerCodeClickListener implements View.OnClickListener {

    public final VerCodeActivity activity;

    public VerCodeClickListener(VerCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
