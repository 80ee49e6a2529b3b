package unnamed;

import android.view.View;

import com.draratra.uisdk.base.BaseActivity;

/**
 * The WeChat icon of the partner dialog: a user who meets both conditions copies the official
 * WeChat id and WeChat opens; anyone else is told the conditions are not met yet.
 */
public class WxIconClickListener implements View.OnClickListener {
    public final HhrConditionDialog dialog;

    public WxIconClickListener(HhrConditionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (!HhrConditionDialog.isQualified(dialog)) {
            BaseActivity.showShortToast("暂未达到合伙人加入条件");
            return;
        }
        if (BaseActivity.copyToClipboard(HhrConditionDialog.getHhrData(dialog).wx)) {
            BaseActivity.showShortToast("微信号复制成功");
            AppManager.launchApp(HhrConditionDialog.getHostContext(dialog), "com.tencent.mm");
        }
    }
}
