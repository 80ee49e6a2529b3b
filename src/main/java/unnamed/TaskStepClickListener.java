/*
 * Reacts to the task-step button according to notifyBean's step value. Step "1" only dismisses the
 * dialog, and step "2" also opens the cart deep link; each reports an event through
 * VideoDoneDialog2. Nothing happens while isDialogShown returns true.
 */
package unnamed;

import android.view.View;

import com.evlaza.library_comres.bean.NotifyBean;
import com.draratra.uisdk.activity.JumpActivity;
import com.draratra.uisdk.base.BaseActivity;

/**
 * Handles a click on the dialog's task step button.
 */
public class TaskStepClickListener implements View.OnClickListener {

    public final VideoDoneDialog2 presenter;

    public final NotifyBean notifyBean;

    public TaskStepClickListener(VideoDoneDialog2 presenter, NotifyBean notifyBean) {
        this.presenter = presenter;
        this.notifyBean = notifyBean;
    }

    @Override
    public void onClick(View view) {
        if (VideoDoneDialog2.isDialogShown(presenter)) {
            return;
        }
        // Stays empty unless the host context is a BaseActivity; the page name is passed along
        // with the cart jump.
        String pageName = "";
        if (VideoDoneDialog2.getHostContext(presenter) instanceof BaseActivity) {
            pageName = ((BaseActivity) VideoDoneDialog2.getOwnerContext(presenter)).getPageName();
        }
        // Steps other than "1" or "2", including null, fall through with no action.
        if ("1".equals(notifyBean.task_info_step.step)) {
            presenter.dismissWithAnimation();
            VideoDoneDialog2.reportEvent(presenter, "2", "1", "0");
        } else if ("2".equals(notifyBean.task_info_step.step)) {
            presenter.dismissWithAnimation();
            JumpActivity.start(VideoDoneDialog2.getDialogContext(presenter), "taohuitao://cart",
                    pageName);
            VideoDoneDialog2.reportEvent(presenter, "2", "1", "1");
        }
    }
}
