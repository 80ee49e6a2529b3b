/*
 * On click, dismisses the activity's common dialog and then finishes the activity.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.VerCodeActivity;

public class VerCodeCloseListener implements View.OnClickListener {
    public final VerCodeActivity activity;

    public VerCodeCloseListener(VerCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before finishing, so it is not left attached to a closing
        // activity.
        activity.commonDialog.dismiss();
        activity.finish();
    }
}
