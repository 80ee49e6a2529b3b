package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.SearchChooseDialog;

/** The 唯品会 icon of the search choice dialog: searches the word on 唯品会 (platform 4). */
public class WphIconClickListener implements View.OnClickListener {
    public final SearchChooseDialog dialog;

    public WphIconClickListener(SearchChooseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SearchChooseDialog.searchPlatform(dialog, 4);
    }
}
