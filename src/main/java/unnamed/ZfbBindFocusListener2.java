/*
 * Tracks focus on a ZfbBindActivity field: the clear-name button shows only while focused with
 * account text present, and losing focus hides it and refreshes the submit state with argument 1.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.ZfbBindActivity;

public class ZfbBindFocusListener2 implements View.OnFocusChangeListener{

    public final ZfbBindActivity activity;
    public ZfbBindFocusListener2(ZfbBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            ZfbBindActivity.getClearNameButton(activity).setVisibility(View.GONE);
            ZfbBindActivity.refreshSubmitState(activity,1);
        } else {
            // Gaining focus with an empty account field keeps the button hidden.
            if (ZfbBindActivity.getAccountInput(activity).getText().length() > 0) {
                ZfbBindActivity.getClearNameButton(activity).setVisibility(View.VISIBLE);
            } else {
                ZfbBindActivity.getClearNameButton(activity).setVisibility(View.GONE);
            }
        }

    }
}
