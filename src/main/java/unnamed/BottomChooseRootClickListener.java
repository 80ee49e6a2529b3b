package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.dialog.BottomChooseDialog;

/** A tap on the backdrop closes the bottom sheet, animated. */
public class BottomChooseRootClickListener implements View.OnClickListener {
    public final BottomChooseDialog dialog;

    public BottomChooseRootClickListener(BottomChooseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismissAnimated();
    }
}
