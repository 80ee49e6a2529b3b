/*
 * On click, opens the action bean's jump_url through AppManager with the dialog's button click
 * context, then closes the dialog.
 */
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
        // The page name stays empty unless the context is a BaseActivity, the only type that
        // supplies one here.
        String pageName = "";
        if (ActionGuideDialog.buttonClickContext(host) instanceof BaseActivity) {
            pageName = ((BaseActivity) ActionGuideDialog.buttonClickContext(host)).getPageName();
        }
        AppManager.openLink(
                ActionGuideDialog.buttonClickContext(host),
                ActionGuideDialog.actionBeanOf(host).jump_url,
                pageName
        );
        // The close comes after openLink, so the context is still the dialog's when the link
        // opens.
        host.close();
    }
}
