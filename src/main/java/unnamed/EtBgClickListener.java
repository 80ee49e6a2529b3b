package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.FansSearchActivity;
import com.draratra.uisdk.activity.fenxiao.MyFansActivity;

/** The search bar of the fans centre: opens the fan search. */
public class EtBgClickListener implements View.OnClickListener {
    public final MyFansActivity activity;

    public EtBgClickListener(MyFansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FansSearchActivity.start(activity, MyFansActivity.pageName);
    }
}
