package unnamed;

import android.view.View;

/**
 * Cancel of the material share dialog.
 */
public class MaterialCancelClickListener implements View.OnClickListener {
    public final ShareMaterialDialog dialog;

    public MaterialCancelClickListener(ShareMaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
