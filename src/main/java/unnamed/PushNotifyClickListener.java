/*
 * On a tap of the push notice, opens the message's jump URL and clears the activity's own push
 * view. It then posts a "notify" statistics event.
 */
package unnamed;

import android.view.View;

import com.evlaza.library_comres.bean.PushMessageBean;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.PostEventUtils;

public class PushNotifyClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final PushMessageBean bean;

    public PushNotifyClickListener(BaseActivity activity, PushMessageBean bean) {
        this.activity = activity;
        this.bean = bean;
    }
    @Override
    public void onClick(View v) {
        AppManager.openLink(activity, bean.getJump_url(), activity.getPageName());
        BaseActivity.clearOwnPushViewStatic(activity);
        //根据推送消息统计
        PostEventUtils.EventHeader eventHeader = new PostEventUtils.EventHeader(activity.getPageName(), "", "1", activity.sourcePage, "2");
        // The header joins the page name and the activity's source page with the fixed values "",
        // "1" and "2".
        PostEventUtils.EventItem eventItem = new PostEventUtils.EventItem(eventHeader, "notify", new PostEventUtils.EventParams());
        // The message's extra goes into the event as given.
        eventItem.extra = bean.getExtra();
        PostEventUtils.postEvent(eventItem, true);
    }
}
