package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.FansActivity;
import com.draratra.uisdk.activity.fenxiao.MyFansActivity;

/** The 无效粉丝 counter of the fans centre: opens that list (FansActivity type 4). */
public class InvalidClickListener implements View.OnClickListener {
    public final MyFansActivity activity;

    public InvalidClickListener(MyFansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FansActivity.start(activity, MyFansActivity.pageName, 4);
    }
}
