package unnamed;

import android.view.View;

/** A tap on the guide's backdrop closes it. */
public class GuideRootClickListener implements View.OnClickListener {
    public final ActionGuideDialog dialog;

    public GuideRootClickListener(ActionGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismissSafely();
    }
}
