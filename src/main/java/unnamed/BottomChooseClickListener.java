/*
 * Any click on the attached view closes the BottomChooseDialog with its animated dismiss; the
 * clicked view itself is ignored.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.dialog.BottomChooseDialog;

public class BottomChooseClickListener implements View.OnClickListener {
    public final BottomChooseDialog dialog;

    public BottomChooseClickListener(BottomChooseDialog bottomChooseDialog) {
        this.dialog = bottomChooseDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismissAnimated();
    }
}
