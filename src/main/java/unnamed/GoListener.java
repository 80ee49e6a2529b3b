package unnamed;

import android.view.View;

/**
 * "Open WeChat / QQ" of the "go and share" dialog: opens the app (the pictures are saved) and closes.
 */
public class GoListener implements View.OnClickListener {
    public final ShareDialog2 dialog;

    public GoListener(ShareDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ShareDialog2.triggerShare(dialog);
    }
}
