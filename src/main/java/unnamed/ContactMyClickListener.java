package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.SuperiorsActivity;
import com.draratra.uisdk.activity.fenxiao.WxSetActivity;

/** The user's own card on the tutor screen: edit the WeChat id fans see (reloaded on return). */
public class ContactMyClickListener implements View.OnClickListener {
    public final SuperiorsActivity activity;

    public ContactMyClickListener(SuperiorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (SuperiorsActivity.getGuiderHome(activity) == null) {
            return;
        }
        WxSetActivity.openActivity(activity, SuperiorsActivity.pageName, SuperiorsActivity.getGuiderHome(activity).mine.wx);
    }
}
