package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.SearchChooseDialog;

/** The 京东 icon of the search choice dialog: searches the word on 京东 (platform 2). */
public class JdIconClickListener implements View.OnClickListener {
    public final SearchChooseDialog dialog;

    public JdIconClickListener(SearchChooseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SearchChooseDialog.searchPlatform(dialog, 2);
    }
}
