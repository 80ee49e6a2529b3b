/*
 * When called with index i, opens the link of the matching system tab in the fragment's user
 * center data.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.fragment.UserCenterFragment;

public class UserCenterTabClickListener implements BaseQuickAdapter.d {
    public final UserCenterFragment fragment;

    public UserCenterTabClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The index selects from tabs_system directly, so it must fall within that list; the
        // fragment's page name is passed along with the link.
        AppManager.openLink(this.fragment.getActivity(), UserCenterFragment.getUserCenterData(this.fragment).tabs_system.get(i).jump_url, this.fragment.getPageName());
    }
}
