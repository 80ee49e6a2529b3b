package unnamed;

import android.view.View;

/** Taps on the guide's card are kept from reaching the backdrop. */
public class GuideContentClickListener implements View.OnClickListener {
    public final ActionGuideDialog dialog;

    public GuideContentClickListener(ActionGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
    }
}
