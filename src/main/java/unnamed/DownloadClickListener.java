package unnamed;

import android.view.View;

/**
 * "Save to album" in the poster share dialog (channel 4: only saved).
 */
public class DownloadClickListener implements View.OnClickListener {
    public final ShareDialog dialog;

    public DownloadClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ShareDialog.dispatchShare(dialog, 4);
    }
}
