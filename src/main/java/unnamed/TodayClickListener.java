package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.FansActivity;
import com.draratra.uisdk.activity.fenxiao.MyFansActivity;

/** The 今日新增 counter of the fans centre: opens that list (FansActivity type 1). */
public class TodayClickListener implements View.OnClickListener {
    public final MyFansActivity activity;

    public TodayClickListener(MyFansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FansActivity.start(activity, MyFansActivity.pageName, 1);
    }
}
