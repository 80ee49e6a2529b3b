/*
 * Click handler that empties the name input of the ZfbBindActivity screen by setting its text to
 * an empty string.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.ZfbBindActivity;

public class ZfbClearListener implements View.OnClickListener {
    public final ZfbBindActivity activity;

    public ZfbClearListener(ZfbBindActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        ZfbBindActivity.getNameInput(this.activity).setText("");
    }
}
