package unnamed;

import android.view.View;

/** Taps on a dialog's box are taken here, so they don't reach the background that closes it. */
public class ContentClickListener implements View.OnClickListener {
    public final BaseDialog3 dialog;

    public ContentClickListener(BaseDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
    }
}
