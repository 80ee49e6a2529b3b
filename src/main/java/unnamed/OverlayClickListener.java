package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.BottomDialog;

/** A tap on the dimmed overlay closes the bottom sheet, animated. */
public class OverlayClickListener implements View.OnClickListener {
    public final BottomDialog dialog;

    public OverlayClickListener(BottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismissWithAnimation();
    }
}
