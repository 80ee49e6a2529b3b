package unnamed;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final DialogHost dialog;

    public DismissClickListener(DialogHost dialog) {
        this.dialog = dialog;
    }

    /**
     * Dismisses the host dialog on any click, whichever view was tapped.
     */
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
