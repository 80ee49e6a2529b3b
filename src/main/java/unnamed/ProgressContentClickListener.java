package unnamed;

import android.view.View;

/**
 * Takes taps on the saving dialog's box.
 */
public class ProgressContentClickListener implements View.OnClickListener {
    public final DownloadProgressDialog dialog;

    public ProgressContentClickListener(DownloadProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Consumed on purpose.
    }
}
