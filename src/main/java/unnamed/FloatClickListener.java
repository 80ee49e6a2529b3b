package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.draratra.uisdk.fragment.IndexAppFragment;
import com.draratra.uisdk.utils.PostEventUtils;
import com.evlaza.library_comres.bean.Index.FloatsBean;

/** A tap on the home's floating picture opens its link and reports the click. */
public class FloatClickListener implements View.OnClickListener {
    public final IndexAppFragment fragment;
    public final FloatsBean floatsBean;

    public FloatClickListener(IndexAppFragment fragment, FloatsBean floatsBean) {
        this.fragment = fragment;
        this.floatsBean = floatsBean;
    }

    @Override
    public void onClick(View view) {
        if (fragment.isFastClick() || TextUtils.isEmpty(floatsBean.jump_url)) {
            return;
        }
        AppManager.openLink(fragment.getActivity(), floatsBean.jump_url, fragment.pageId);
        PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(fragment.pageId, fragment.sessionId, "1", fragment.sourcePage, "2");
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        params.operate = "click";
        params.ad_id = String.valueOf(floatsBean.float_id);
        PostEventUtils.postEvent(new PostEventUtils.EventItem(header, "float", params), true);
    }
}
