package unnamed;

import android.view.View;

/**
 * Takes taps on the saving dialog's background: the dialog stays until saving ends.
 */
public class ProgressRootClickListener implements View.OnClickListener {
    public final DownloadProgressDialog dialog;

    public ProgressRootClickListener(DownloadProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Consumed on purpose (the dialog is not cancelable while saving).
    }
}
