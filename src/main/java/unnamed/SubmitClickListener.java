package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.ZfbBindActivity;

/** "确认绑定": checks both fields once more (showing the account error) and binds when they are filled. */
public class SubmitClickListener implements View.OnClickListener {

    public final ZfbBindActivity activity;

    public SubmitClickListener(ZfbBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isRepeatClick() && ZfbBindActivity.refreshSubmitState(activity, 1)) {
            activity.hideKeyboard(v);
            ZfbBindActivity.callSubmit(activity);
        }
    }
}
