package unnamed;

import android.view.View;

import com.draratra.uisdk.base.BaseActivity;

public class JumpClickListener2 implements View.OnClickListener {
    public final ActionGuideDialog host;

    public JumpClickListener2(ActionGuideDialog dialog) {
        host = dialog;
    }

    @Override
    public void onClick(View view) {
        // Stays empty unless the dialog's context is a BaseActivity.
        String pageName = "";
        if (ActionGuideDialog.dialogContext(host) instanceof BaseActivity) {
            pageName = ((BaseActivity) ActionGuideDialog.dialogContextAlt(host)).getPageName();
        }
        JumpHelper.openLink(
                ActionGuideDialog.dialogContextAlt2(host),
                ActionGuideDialog.getActionBean(host).jump_url,
                pageName
        );
        // Closes only after the link has been handed off.
        host.close();
    }
}
