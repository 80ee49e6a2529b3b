package unnamed;

import android.view.View;

/**
 * A tap on the material share dialog's dimmed background closes it.
 */
public class MaterialRootClickListener implements View.OnClickListener {
    public final ShareMaterialDialog dialog;

    public MaterialRootClickListener(ShareMaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
