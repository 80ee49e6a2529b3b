/*
 * Click listener that holds a MergeAskDialog; its onClick body is empty, so a click has no effect.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.dialog.MergeAskDialog;

public class MergeAskClickListener implements View.OnClickListener {

    public final MergeAskDialog dialog; //弹窗

    public MergeAskClickListener(MergeAskDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
    }
}
