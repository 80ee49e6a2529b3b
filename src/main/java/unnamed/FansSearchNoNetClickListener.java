package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.FansSearchActivity;

/** The fan search's "no network, tap to retry": asks for the same page again. */
public class FansSearchNoNetClickListener implements View.OnClickListener {
    public final FansSearchActivity activity;

    public FansSearchNoNetClickListener(FansSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FansSearchActivity.callLoadData(activity, true);
    }
}
