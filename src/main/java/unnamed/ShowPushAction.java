package unnamed;

import com.evlaza.library_comres.bean.NotifyBean;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.service.PostEventService;

import rx.functions.Action1;

/**
 * A finished-task notice (type "2") from the server: the task-done dialog shows on the screen in
 * front, unless a dialog is already showing there.
 */
public class ShowPushAction implements Action1<Long> {
    public final PostEventService service;
    public final NotifyBean bean;

    public ShowPushAction(PostEventService service, NotifyBean bean) {
        this.service = service;
        this.bean = bean;
    }

    @Override
    public void call(Long tick) {
        BaseActivity top = AppManager.getTopActivity();
        if (top == null || top.isFinishing() || bean.task_info == null) {
            return;
        }
        if (top.getShowingDialog() != null) {
            return;
        }
        VideoDoneDialog dialog = new VideoDoneDialog(top);
        dialog.setData(bean);
        top.addDialog(dialog);
        dialog.show();
    }
}
