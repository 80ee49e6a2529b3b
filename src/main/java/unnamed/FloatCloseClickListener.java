/*
 * Close handler for a floating window: each click adds one to a per-float counter kept in
 * UserDataManager, hides the float, clears the float-window flag, and posts a "cancel" event
 * carrying the float id.
 */
package unnamed;

import android.view.View;

import com.evlaza.library_comres.bean.Index.FloatsBean;
import com.draratra.uisdk.fragment.IndexAppFragment;
import com.draratra.uisdk.utils.PostEventUtils;

/**
 * 悬浮窗关闭点击监听器
 */
public class FloatCloseClickListener implements View.OnClickListener {
    public final IndexAppFragment fragment;

    /**
     * 悬浮窗数据
     */
    public final FloatsBean floatsBean;


    public FloatCloseClickListener(IndexAppFragment indexAppFragment, FloatsBean floatsBean) {
        fragment = indexAppFragment;
        this.floatsBean = floatsBean;
    }

    @Override
    public void onClick(View view) {
        // The counter is read and written back under float_id, so each close raises it by one,
        // e.g. from 2 to 3.
        int i = UserDataManager.getInstance().getShowRuleLimitFloat(floatsBean.float_id) + 1;
        UserDataManager.getInstance().setShowRuleLimitFloat(floatsBean.float_id, i);
        IndexAppFragment.hideFloat(fragment);
        UserDataManager.getInstance().setFloatWindow(false);
        // Page, channel and location come from the fragment at click time; the other header
        // strings are fixed.
        PostEventUtils.EventHeader  eventHeaderEventHeader = new PostEventUtils.EventHeader(IndexAppFragment.getEventPage(fragment), IndexAppFragment.getEventChannel(fragment), "0", IndexAppFragment.getEventLocation(fragment), "2");
        PostEventUtils.EventParams eventParams = new PostEventUtils.EventParams();
        eventParams.operate = "cancel";
        eventParams.ad_id = String.valueOf(floatsBean.float_id);
        PostEventUtils.postEvent(new PostEventUtils.EventItem(eventHeaderEventHeader, "float", eventParams), true);
    }
}
