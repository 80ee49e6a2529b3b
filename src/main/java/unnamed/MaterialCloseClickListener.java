package unnamed;

import android.view.View;

/**
 * Close icon of the material share dialog.
 */
public class MaterialCloseClickListener implements View.OnClickListener {
    public final ShareMaterialDialog dialog;

    public MaterialCloseClickListener(ShareMaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
