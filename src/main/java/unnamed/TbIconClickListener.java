package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.SearchChooseDialog;

/** The 淘宝 icon of the search choice dialog: searches the word on 淘宝 (platform 1). */
public class TbIconClickListener implements View.OnClickListener {
    public final SearchChooseDialog dialog;

    public TbIconClickListener(SearchChooseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SearchChooseDialog.searchPlatform(dialog, 1);
    }
}
