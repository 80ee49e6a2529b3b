/*
 * On click, opens the notification's task jump_url when a user token exists, or otherwise routes
 * to login carrying that URL. It passes the hosting BaseActivity's page name as the previous page,
 * then posts an event with fixed values.
 */
package unnamed;

import android.view.View;

import com.evlaza.library_comres.bean.NotifyBean;
import com.draratra.uisdk.base.BaseActivity;

public class NotifyClickListener implements View.OnClickListener {
    public final VideoDoneDialog host;
    public final NotifyBean notifyBean;

    public NotifyClickListener(VideoDoneDialog host, NotifyBean bean) {
        this.host = host;
        this.notifyBean = bean;
    }

    @Override
    public void onClick(View v) {
        // Returns early with no action when VideoDoneDialog.isShowable is true for the host.
        if (VideoDoneDialog.isShowable(host)) {
            return;
        }
        // Stays empty when the context is not a BaseActivity.
        String prePage = "";
        if (VideoDoneDialog.getHostContext(host) instanceof BaseActivity) {
            BaseActivity ba = (BaseActivity) VideoDoneDialog.getContextOf(host);
            prePage = ba.getPageName();
        }
        if (AppManager.hasUserToken()) {
            AppManager.openLink(VideoDoneDialog.getDialogContext(host), notifyBean.task_info.jump_url, prePage);
        } else {
            AppManager.routeToLogin(VideoDoneDialog.getOwnerContext(host), prePage, notifyBean.task_info.jump_url);
        }
        VideoDoneDialog.postEventFor(host, "2", "1", "1");
    }
}
