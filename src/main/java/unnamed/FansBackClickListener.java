package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.FansActivity;

/** The back arrow of the fan list screen. */
public class FansBackClickListener implements View.OnClickListener {
    public final FansActivity activity;

    public FansBackClickListener(FansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
