package unnamed;

import android.Manifest;
import android.view.View;

import com.draratra.uisdk.activity.MediaActivity;

/**
 * "Save all pictures" of the media viewer (save type 1); asks for storage first when needed, and the
 * answer runs the save.
 */
public class SaveAllClickListener implements View.OnClickListener {
    public final MediaActivity activity;

    public SaveAllClickListener(MediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingSaveType = 1;
        if (activity.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            activity.onPermissionResult(true, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
}
