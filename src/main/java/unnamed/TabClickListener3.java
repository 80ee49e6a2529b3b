/*
 * Adapter callback for FastbuyActivity: for a given position it selects that page in the
 * activity's ViewPager, then scrolls the tab list to the same position so the two stay in step.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.activity.FastbuyActivity;

public class TabClickListener3 implements BaseQuickAdapter.d {
    public final FastbuyActivity activity;

    public TabClickListener3(FastbuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        FastbuyActivity.getViewPager(activity).setCurrentItem(position);
        FastbuyActivity.scrollTabTo(activity, position);
    }
}
