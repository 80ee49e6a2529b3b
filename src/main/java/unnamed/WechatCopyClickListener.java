/*
 * Click handler that copies the wx value from the dialog's info onto the clipboard and confirms
 * with a short toast.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.base.BaseActivity;

public class WechatCopyClickListener implements View.OnClickListener {

    public final FansNoteDialog activity;

    public WechatCopyClickListener(FansNoteDialog activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        BaseActivity.copyToClipboard(FansNoteDialog.getInfo(activity).wx);
        BaseActivity.showShortToast("微信号复制成功");
    }
}
