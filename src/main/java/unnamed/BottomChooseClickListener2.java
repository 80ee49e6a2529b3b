/*
 * Keeps a reference to a bottom choose dialog, and a click on the view it is attached to does
 * nothing.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.dialog.BottomChooseDialog;

public class BottomChooseClickListener2 implements View.OnClickListener {
    public final BottomChooseDialog dialog;

    public BottomChooseClickListener2(BottomChooseDialog dg) {
        this.dialog = dg;
    }

    @Override
    public void onClick(View v) {
    }
}
