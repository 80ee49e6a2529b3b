/*
 * Click handler that closes the BottomWebDialog passed at construction by calling its
 * dismissWithAnimation on every click.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.BottomWebDialog;

public class BottomSheetCloseListener implements View.OnClickListener {

    public final BottomWebDialog dialog;

    public BottomSheetCloseListener(BottomWebDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismissWithAnimation();
    }
}
