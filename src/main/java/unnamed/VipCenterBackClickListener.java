package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.VipCenterActivity;

/** The back arrow of the VIP centre. */
public class VipCenterBackClickListener implements View.OnClickListener {
    public final VipCenterActivity activity;

    public VipCenterBackClickListener(VipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
