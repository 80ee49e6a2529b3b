/*
 * Item-click handler for navigation entries: the clicked position indexes navList of the category
 * at the fragment's selected index, and that entry's jump_url is opened through AppManager with
 * getSuperNavigation(). Both indices are read at click time.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.fragment.NavigationFragment;

public class NavigationItemClickListener implements BaseQuickAdapter.d {
    public final NavigationFragment fragment;

    public NavigationItemClickListener(NavigationFragment navigationFragment) {
        fragment = navigationFragment;
    }

    @Override
    public void a(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        AppManager.openUrl(fragment.getContext(), NavigationFragment.getNavigationBean(fragment).categoryList.get(NavigationFragment.getSelectedIndex(fragment)).navList.get(i).jump_url, fragment.getSuperNavigation());
    }
}
