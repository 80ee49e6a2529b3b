/*
 * Handles a tap on a picture inside a shop window. It opens the picture's jump link, then posts a
 * "shopwindow" tracking event with the window id and a four-digit position code. The listener is
 * built for either a JDHomeActivity or a JDActivity. The window list used for positions comes from
 * that activity's home bean or rule, respectively.
 */
package unnamed;

import com.evlaza.library_comres.bean.Index.PicsBean;
import com.evlaza.library_comres.bean.Index.WindowsBean;
import com.draratra.uisdk.activity.others.JDActivity;
import com.draratra.uisdk.activity.others.JDHomeActivity;
import com.draratra.uisdk.base.BaseActivity;

import java.util.List;
import com.draratra.uisdk.adapter.PicAdapter;
import com.draratra.uisdk.utils.PostEventUtils;

public class WindowPicClickListener implements PicAdapter.OnItemClickListener {
    public final BaseActivity activity;
    public final WindowsBean window;

    public WindowPicClickListener(JDHomeActivity activity, WindowsBean window) {
        this.activity = activity;
        this.window = window;
    }

    /** A shop-window picture of a platform page (JDActivity). */
    public WindowPicClickListener(JDActivity activity, WindowsBean window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onItemClick(PicsBean bean) {
        AppManager.openLink(activity, bean.jump_url, activity.getPageName());
        //埋点
        PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(activity.getPageName(),
                activity.pageId, "1", activity.sourcePage, "2");
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        params.ad_id = String.valueOf(window.window_id);
        // The instanceof check picks the source list; the constructors only accept these two
        // activity types, so one of the two casts always applies.
        List<WindowsBean> windows = activity instanceof JDHomeActivity
                ? JDHomeActivity.getHomeBean((JDHomeActivity) activity).windows : JDActivity.getRule((JDActivity) activity).windows;
        // indexOf is zero-based and returns -1 when the item is absent, so adding one gives a
        // one-based position, or 0 for a missing entry.
        int windowPosition = windows.indexOf(window) + 1;
        int picPosition = window.pics.indexOf(bean) + 1;
        // Each position is zero-padded to two digits and concatenated: window 3 and picture 12
        // give "0312". Positions above 99 make the code longer than four characters.
        params.position = (windowPosition > 9 ? String.valueOf(windowPosition) : "0" + windowPosition)
                + (picPosition > 9 ? String.valueOf(picPosition) : "0" + picPosition);
        PostEventUtils.postEvent(new PostEventUtils.EventItem(header, "shopwindow", params), true);
    }
}
