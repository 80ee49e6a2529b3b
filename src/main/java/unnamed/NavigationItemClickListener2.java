/*
 * When called with a position, makes it the navigation fragment's selected category. The fragment
 * is updated in three steps.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.fragment.NavigationFragment;

public class NavigationItemClickListener2 implements BaseQuickAdapter.d {
    public final NavigationFragment fragment;

    public NavigationItemClickListener2(NavigationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        // The selected index is stored first, then the adapter is told to highlight that position,
        // then the category for the position is selected.
        NavigationFragment.setSelectedIndex(this.fragment, position);
        NavigationFragment.getAdapter1(this.fragment).selectPosition(position);
        NavigationFragment.selectCategory(this.fragment, position);
    }
}
