package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.activity.GoodShareActivity;
import com.draratra.uisdk.adapter.PicSelectAdapter;
import com.draratra.uisdk.fragment.SignIndexFragment;
import com.evlaza.library_comres.bean.Index.PicsBean;

/**
 * A picture tap: on the sign page a window picture opens its link; on the share page a picture
 * is selected for sharing, or unselected.
 */
public class PicItemClickListener implements com.draratra.uisdk.adapter.PicAdapter.OnItemClickListener, BaseQuickAdapter.d {
    public final SignIndexFragment fragment;
    public final GoodShareActivity activity;

    public PicItemClickListener(SignIndexFragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    public PicItemClickListener(GoodShareActivity activity) {
        this.fragment = null;
        this.activity = activity;
    }

    @Override
    public void onItemClick(PicsBean picsBean) {
        if (fragment != null && picsBean != null && !TextUtils.isEmpty(picsBean.jump_url)) {
            AppManager.openLink(fragment.getActivity(), picsBean.jump_url, SignIndexFragment.pageName);
        }
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        if (activity != null) {
            PicSelectAdapter picAdapter = GoodShareActivity.getPicAdapter(activity);
            picAdapter.setItemSelected(position, !picAdapter.getData().get(position).isSelected);
        }
    }
}
