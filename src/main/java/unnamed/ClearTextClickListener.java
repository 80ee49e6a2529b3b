/*
 * Click handler that empties the text field exposed by the activity's static getEditText accessor
 * by setting its text to an empty string.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.WxSetActivity;

public class ClearTextClickListener implements View.OnClickListener {
    public final WxSetActivity activity;

    public ClearTextClickListener(WxSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WxSetActivity.getEditText(activity).setText("");
    }
}
