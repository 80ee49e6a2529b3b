/*
 * Sends every click to ShareMaterialDialog.dispatchShare, together with the dialog given at
 * construction and the fixed value 2.
 */
package unnamed;

import android.view.View;

public class ShareMaterialDialogClickListener implements View.OnClickListener {

  public final ShareMaterialDialog target;

  public ShareMaterialDialogClickListener(ShareMaterialDialog target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    ShareMaterialDialog.dispatchShare(this.target, 2);
  }
}
