package unnamed;

import android.Manifest;
import android.view.View;

import com.draratra.uisdk.activity.MediaActivity;

/**
 * "Save video" of the media viewer (save type 2: DownloadService saves it); asks for storage first when needed, and the
 * answer runs the save.
 */
public class SaveVideoClickListener implements View.OnClickListener {
    public final MediaActivity activity;

    public SaveVideoClickListener(MediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingSaveType = 2;
        if (activity.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            activity.onPermissionResult(true, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
}
