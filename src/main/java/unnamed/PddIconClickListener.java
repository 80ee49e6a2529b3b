package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.SearchChooseDialog;

/** The 拼多多 icon of the search choice dialog: searches the word on 拼多多 (platform 3). */
public class PddIconClickListener implements View.OnClickListener {
    public final SearchChooseDialog dialog;

    public PddIconClickListener(SearchChooseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SearchChooseDialog.searchPlatform(dialog, 3);
    }
}
