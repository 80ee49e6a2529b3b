package unnamed;

import com.draratra.uisdk.activity.others.PddHomeActivity;
import com.draratra.uisdk.adapter.PicAdapter;
import com.draratra.uisdk.utils.PostEventUtils;
import com.evlaza.library_comres.bean.Index.PicsBean;
import com.evlaza.library_comres.bean.Index.WindowsBean;

/** A shop-window picture of the PDD home: opens its link and reports the window and picture. */
public class WindowItemClickListener implements PicAdapter.OnItemClickListener {
    public final PddHomeActivity activity;
    public final WindowsBean window;

    public WindowItemClickListener(PddHomeActivity activity, WindowsBean window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onItemClick(PicsBean bean) {
        AppManager.openLink(activity, bean.jump_url, activity.getPageName());
        PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(activity.getPageName(), activity.pageId, "1", activity.sourcePage, "2");
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        params.ad_id = String.valueOf(window.window_id);
        params.position = String.valueOf(window.pics.indexOf(bean) + 1);
        PostEventUtils.postEvent(new PostEventUtils.EventItem(header, "shopwindow", params), true);
    }
}
