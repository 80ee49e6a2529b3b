package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.BottomDialog;

/** Hands the tapped row's text to the bottom sheet's listener, then closes the sheet. */
public class ItemTextClickListener implements View.OnClickListener {
    public final BottomDialog dialog;
    public final String item;

    public ItemTextClickListener(BottomDialog dialog, String item) {
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (BottomDialog.getItemListener(dialog) != null) {
            BottomDialog.getItemListener(dialog).onItemClick(item);
        }
        dialog.dismissWithAnimation();
    }
}
