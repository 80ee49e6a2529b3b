/*
 * Toggles the account field's clear button on focus changes: it shows only while the field is
 * focused and holds text.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.ZfbBindActivity;

public class ZfbBindFocusListener implements View.OnFocusChangeListener {
    public final ZfbBindActivity activity;

    public ZfbBindFocusListener(ZfbBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            ZfbBindActivity.getClearAccountButton(activity).setVisibility(View.GONE);
            // Submit state is refreshed, with 1, only when focus is lost; gaining focus leaves it
            // as it was.
            ZfbBindActivity.refreshSubmitState(activity, 1);
        } else {
            if (ZfbBindActivity.getAccountInput(activity).getText().length() > 0) {
                ZfbBindActivity.getClearAccountButton(activity).setVisibility(View.VISIBLE);
            } else {
                ZfbBindActivity.getClearAccountButton(activity).setVisibility(View.GONE);
            }
        }
    }
}
