/*
 * Handles the tutor entry in the VIP center. If upgrading is not allowed, a toast says the upgrade
 * task is unfinished. Otherwise the add-tutor page opens only when there is no tutor and one is
 * needed; every other case runs a search with an empty query.
 */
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
        if (activity.upgradable) {
            if (activity.vipHome.hasTutor()) {
                activity.presenter.searchData("");
            } else {
                if (activity.vipHome.needTutor()) {
                    AddTutorActivity.startPage(activity, VipCenterActivity.pageName);
                } else {
                    activity.presenter.searchData("");
                }
            }
        } else {
            BaseActivity.showShortToast("未完成升级任务");
        }
    }
}
