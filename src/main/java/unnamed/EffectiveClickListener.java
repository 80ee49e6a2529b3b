package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.FansActivity;
import com.draratra.uisdk.activity.fenxiao.MyFansActivity;

/** The 有效粉丝 counter of the fans centre: opens that list (FansActivity type 3). */
public class EffectiveClickListener implements View.OnClickListener {
    public final MyFansActivity activity;

    public EffectiveClickListener(MyFansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FansActivity.start(activity, MyFansActivity.pageName, 3);
    }
}
