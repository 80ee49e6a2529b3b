package unnamed;

import android.view.View;

/**
 * "Copy link" in the share dialog: the share link goes to the clipboard.
 */
public class CopyLinkClickListener implements View.OnClickListener {
    public final ShareDialog3 dialog;

    public CopyLinkClickListener(ShareDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ShareDialog3.copyLink(dialog);
    }
}
