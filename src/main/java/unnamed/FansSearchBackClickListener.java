package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.FansSearchActivity;

/** The back arrow of the fan search screen. */
public class FansSearchBackClickListener implements View.OnClickListener {
    public final FansSearchActivity activity;

    public FansSearchBackClickListener(FansSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
