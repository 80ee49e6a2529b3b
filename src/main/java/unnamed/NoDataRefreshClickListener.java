package unnamed;

import com.draratra.uisdk.fragment.IndexSecondFragment;

import android.view.View;

/** "Refresh" of a channel without goods: loads the channel again, showing the loading state. */
public class NoDataRefreshClickListener implements View.OnClickListener {
    public final IndexSecondFragment fragment;

    public NoDataRefreshClickListener(IndexSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!fragment.isFastClick()) {
            IndexSecondFragment.reload(fragment, true);
        }
    }
}
