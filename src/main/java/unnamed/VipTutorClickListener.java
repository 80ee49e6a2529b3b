package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.AddTutorActivity;
import com.draratra.uisdk.activity.fenxiao.VipCenterActivity;
import com.draratra.uisdk.base.BaseActivity;

/**
 * Vip导师监听
 */
public class VipTutorClickListener implements View.OnClickListener {
    public final VipCenterActivity activity;

    public VipTutorClickListener(VipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens until the upgrade task is finished. Then, with a tutor, the tutor
        // presenter refreshes; if one is needed, add-tutor opens; otherwise upgrade data
        // refreshes.
        if (VipCenterActivity.isUpgradeFinished(activity)) {
            if (VipCenterActivity.getVipInfo(activity).hasTutor()) {
                ((VipCenterPresenter) VipCenterActivity.getTutorPresenter(activity)).searchData("");
            } else {
                if (VipCenterActivity.getVipInfo(activity).needTutor()) {
                    AddTutorActivity.startPage(activity, activity.getTutorArgument());
                } else {
                    ((VipCenterPresenter) VipCenterActivity.getUpgradePresenter(activity)).searchData("");
                }
            }
        } else {
            BaseActivity.showShortToast("未完成升级任务");
        }
    }
}
