/*
 * Click handler that calls SearchChooseDialog.searchPlatform on its dialog with the fixed value 5
 * on every click.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.SearchChooseDialog;

public class ChooseClickListener implements View.OnClickListener {

    public final SearchChooseDialog dialog;

    public ChooseClickListener(SearchChooseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SearchChooseDialog.searchPlatform(this.dialog, 5);
    }
}
