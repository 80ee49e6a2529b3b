package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.activity.BalanceConversionActivity;
import com.draratra.uisdk.activity.FloorActivity;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.fragment.IndexSecondFragment;
import com.draratra.uisdk.fragment.UserCenterFragment;
import com.draratra.uisdk.weight.ClipSearchDialog;
import com.evlaza.library_comres.bean.GoodsBean;

/**
 * A good of a goods list (GoodsAdapter): opens its jump_url (the detail page) with the host's page
 * name as the source; the clipboard search dialog closes as it does.
 */
public class GoodsItemClickListener implements BaseQuickAdapter.d {

    public final Object host;

    public GoodsItemClickListener(UserCenterFragment host) { this.host = host; }

    public GoodsItemClickListener(FloorActivity host) { this.host = host; }

    public GoodsItemClickListener(BalanceConversionActivity host) { this.host = host; }

    public GoodsItemClickListener(IndexSecondFragment host) { this.host = host; }

    public GoodsItemClickListener(ClipSearchDialog host) { this.host = host; }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        GoodsBean good = (GoodsBean) adapter.c().get(position);
        Context context;
        String pageName;
        if (host instanceof ClipSearchDialog) {
            context = ClipSearchDialog.getActivity((ClipSearchDialog) host);
            pageName = ClipSearchDialog.getPageName((ClipSearchDialog) host);
            ((ClipSearchDialog) host).closeDialog();
        } else if (host instanceof BaseActivity) {
            context = (Context) host;
            pageName = ((BaseActivity) host).getPageName();
        } else {
            context = ((Fragment) host).getActivity();
            pageName = host instanceof UserCenterFragment ? UserCenterFragment.pageName : "home";
        }
        AppManager.openLink(context, good.jump_url, pageName);
    }
}
