package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.dialog.MergeAskDialog;

/** "取消": closes the merge question. */
public class BtnLeftClickListener implements View.OnClickListener {
    public final MergeAskDialog dialog;

    public BtnLeftClickListener(MergeAskDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
