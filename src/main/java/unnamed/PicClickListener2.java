package unnamed;

import com.draratra.uisdk.activity.others.PddActivity;
import com.draratra.uisdk.adapter.PicAdapter;
import com.draratra.uisdk.utils.PostEventUtils;
import com.evlaza.library_comres.bean.Index.PicsBean;
import com.evlaza.library_comres.bean.Index.WindowsBean;

/** A shop-window picture of the PDD page: opens its link and reports the window and picture. */
public class PicClickListener2 implements PicAdapter.OnItemClickListener {
    public final PddActivity activity;
    public final WindowsBean window;

    public PicClickListener2(PddActivity activity, WindowsBean window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onItemClick(PicsBean bean) {
        PddActivity.openPageLink(activity, bean.jump_url);
        PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(activity.getPageName(), activity.pageId, "1", activity.sourcePage, "2");
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        params.ad_id = String.valueOf(window.window_id);
        params.position = String.valueOf(window.pics.indexOf(bean) + 1);
        PostEventUtils.postEvent(new PostEventUtils.EventItem(header, "shopwindow", params), true);
    }
}
