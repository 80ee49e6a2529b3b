package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.fragment.UserCenterFragment;

/** A tool of the "Me" tab's tool row: opens its jump_url. */
public class ToolItemClickListener implements BaseQuickAdapter.d {

    public final UserCenterFragment fragment;

    public ToolItemClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        AppManager.openLink(fragment.getActivity(),
                UserCenterFragment.getUserCenterData(fragment).tabs_tool.get(position).jump_url, fragment.getPageName());
    }
}
