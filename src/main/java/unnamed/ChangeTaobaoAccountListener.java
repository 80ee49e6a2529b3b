package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.BindFailDialog;

/** "换个淘宝账号": Taobao login again, then the same page opens. */
public class ChangeTaobaoAccountListener implements View.OnClickListener {
    public final BindFailDialog dialog;

    public ChangeTaobaoAccountListener(BindFailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        TbLoginClickListener.login(AppManager.getActivity(BindFailDialog.getHostContext(dialog)), dialog.jumpUrl, "");
    }
}
