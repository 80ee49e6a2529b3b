package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.IndexFragment;
import com.draratra.uisdk.utils.PostEventUtils;
import com.evlaza.library_comres.bean.Index.FloatsBean;

/**
 * Closing the embeddable home's floating picture counts one more showing of it, hides it, turns
 * floats off until the view is built again and reports the close.
 */
public class FloatCloseClickListener2 implements View.OnClickListener {
    public final IndexFragment fragment;
    public final FloatsBean floatsBean;

    public FloatCloseClickListener2(IndexFragment fragment, FloatsBean floatsBean) {
        this.fragment = fragment;
        this.floatsBean = floatsBean;
    }

    @Override
    public void onClick(View view) {
        int count = UserDataManager.getInstance().getShowRuleLimitFloat(floatsBean.float_id) + 1;
        UserDataManager.getInstance().setShowRuleLimitFloat(floatsBean.float_id, count);
        IndexFragment.hideFloat(fragment);
        UserDataManager.getInstance().setFloatWindow(false);
        PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(fragment.getPageName(), fragment.getSessionId(), "0", fragment.sourcPage, "2");
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        params.operate = "cancel";
        params.ad_id = String.valueOf(floatsBean.float_id);
        PostEventUtils.postEvent(new PostEventUtils.EventItem(header, "float", params), true);
    }
}
