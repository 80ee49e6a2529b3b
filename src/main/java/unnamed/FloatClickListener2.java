package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.draratra.uisdk.fragment.IndexFragment;
import com.draratra.uisdk.utils.PostEventUtils;
import com.evlaza.library_comres.bean.Index.FloatsBean;

/** A tap on the embeddable home's floating picture opens its link and reports the click. */
public class FloatClickListener2 implements View.OnClickListener {
    public final IndexFragment fragment;
    public final FloatsBean floatsBean;

    public FloatClickListener2(IndexFragment fragment, FloatsBean floatsBean) {
        this.fragment = fragment;
        this.floatsBean = floatsBean;
    }

    @Override
    public void onClick(View view) {
        if (fragment.isFastClick() || TextUtils.isEmpty(floatsBean.jump_url)) {
            return;
        }
        AppManager.openLink(fragment.getActivity(), floatsBean.jump_url, fragment.getPageName());
        PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(fragment.getPageName(), fragment.getSessionId(), "1", fragment.sourcPage, "2");
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        params.operate = "click";
        params.ad_id = String.valueOf(floatsBean.float_id);
        PostEventUtils.postEvent(new PostEventUtils.EventItem(header, "float", params), true);
    }
}
