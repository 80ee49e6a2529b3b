package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.MediaActivity;

/**
 * "Not now" on the media viewer's storage-permission dialog: the save asked for is dropped.
 */
public class CancelListener2 implements View.OnClickListener {
    public final MediaActivity activity;

    public CancelListener2(MediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingSaveType = -1;
    }
}
