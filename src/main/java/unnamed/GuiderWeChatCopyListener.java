/*
 * Copies the mentor's WeChat id from the superiors screen to the clipboard. Only if the copy
 * succeeds does it show a success toast and launch WeChat by its package name. If no id is stored,
 * it instead shows a toast saying none has been filled in.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.draratra.uisdk.activity.fenxiao.SuperiorsActivity;
import com.draratra.uisdk.base.BaseActivity;

public class GuiderWeChatCopyListener implements View.OnClickListener {
    public final SuperiorsActivity activity;

    public GuiderWeChatCopyListener(SuperiorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(SuperiorsActivity.getGuiderHome(activity).guider.wx)) {
            if (BaseActivity.copyToClipboard(SuperiorsActivity.getGuiderHome(activity).guider.wx)) {
                BaseActivity.showShortToast("导师微信号复制成功");
                AppManager.launchApp(activity, "com.tencent.mm");
            }
        } else {
            BaseActivity.showShortToast("导师还未填写微信号");
        }
    }


}
