/*
 * Click listener holding a SearchChooseDialog; onClick is empty, so clicks on the view it is set
 * on do nothing.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.SearchChooseDialog;

/**
 * 点击事件
 */
public class SearchChooseClickListener implements View.OnClickListener {

    public final SearchChooseDialog dialog;

    public SearchChooseClickListener(SearchChooseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
    }

}
