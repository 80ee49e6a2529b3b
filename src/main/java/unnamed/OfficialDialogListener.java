package unnamed;

import com.draratra.uisdk.activity.fenxiao.SuperiorsActivity;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.weight.dialog.OfficialSuperiorsDialog;

/** An official tutor was bound from the dialog: the tutor screen reloads to show the new superior. */
public class OfficialDialogListener implements OfficialSuperiorsDialog.TutorSelectListener {
    public final SuperiorsActivity activity;

    public OfficialDialogListener(SuperiorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTutorSelected(String invitationCode) {
        BaseActivity.showShortToast("导师添加成功");
        SuperiorsActivity.callShowLoading(activity, false);
    }
}
