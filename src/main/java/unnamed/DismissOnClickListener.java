/*
 * Click listener that dismisses its stored dialog on every click, whatever view fired it.
 */
package unnamed;

import android.view.View;

public class DismissOnClickListener implements View.OnClickListener {
	public final AppDialog dialog;

	public DismissOnClickListener(AppDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
        dialog.dismiss();
	}
}
