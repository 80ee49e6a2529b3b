package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.dialog.BottomChooseDialog;

/** Hands the tapped item's label and index to the dialog's listener, then closes the sheet. */
public class BottomChooseItemClickListener implements View.OnClickListener {
    public final BottomChooseDialog dialog;
    public final String label;
    public final int position;

    public BottomChooseItemClickListener(BottomChooseDialog dialog, String label, int position) {
        this.dialog = dialog;
        this.label = label;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        BottomChooseDialog.OnItemClickListener listener = BottomChooseDialog.getItemClickListener(dialog);
        if (listener != null) {
            listener.onItemClick(label, position);
        }
        dialog.dismissAnimated();
    }
}
