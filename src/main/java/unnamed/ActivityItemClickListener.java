/*
 * Routes a click on an adapter item to the main activity's tab selection, using the clicked
 * position directly as the tab index, so item 0 selects tab 0.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrolor.tht.activity.ThtMainActivity;

public class ActivityItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ThtMainActivity activity;

    public ActivityItemClickListener(ThtMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseviewholder, View view, int i) {
        ThtMainActivity.selectTab(activity, i, true);
    }
}
