package unnamed;

import android.view.View;

/**
 * Weibo in the material share dialog (platform 4).
 */
public class MaterialWeiboClickListener implements View.OnClickListener {
    public final ShareMaterialDialog dialog;

    public MaterialWeiboClickListener(ShareMaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ShareMaterialDialog.dispatchShare(dialog, 4);
    }
}
