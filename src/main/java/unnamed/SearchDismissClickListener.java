/*
 * Click handler that resets the search presenter and then dismisses the search activity's dialog,
 * reaching both through the holder's activity.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.SearchActivity;

public class SearchDismissClickListener implements View.OnClickListener {
    public final SearchDialogHolder holder;

    public SearchDismissClickListener(SearchDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ((SearchPresenter) SearchActivity.getPresenterAlt(holder.activity)).reset();
        SearchActivity.getDialog3(holder.activity).dismiss();
    }
}
