package unnamed;

import android.Manifest;
import android.view.View;

import com.draratra.uisdk.activity.MediaActivity;
import com.draratra.uisdk.activity.fenxiao.ShareInviteActivity;

/**
 * "Save picture": the poster shown on the invite page, or the picture shown in the media viewer
 * (save type 0); storage permission is asked first when needed, and its answer runs the save.
 */
public class SavePicClickListener implements View.OnClickListener {
    public ShareInviteActivity inviteActivity;
    public MediaActivity mediaActivity;

    public SavePicClickListener(ShareInviteActivity activity) {
        this.inviteActivity = activity;
    }

    public SavePicClickListener(MediaActivity activity) {
        this.mediaActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (inviteActivity != null) {
            ShareInviteActivity.callSavePoster(inviteActivity);
            return;
        }
        mediaActivity.pendingSaveType = 0;
        if (mediaActivity.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            mediaActivity.onPermissionResult(true, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
}
