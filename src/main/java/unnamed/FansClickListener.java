package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.MyFansActivity;

public class FansClickListener implements View.OnClickListener {
    public final MyFansActivity activity;

    public FansClickListener(MyFansActivity activity) {
        this.activity = activity;
    }

    /**
     * A click only sets the fans activity's loading flag to true.
     */
    public void onClick(View view) {
        MyFansActivity.setLoading(this.activity, true);
    }
}
