package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.VipCenterActivity;

/** A channel tab (升级途径 n) of the VIP centre: shows that channel's conditions. */
public class VipCenterChannelClickListener implements View.OnClickListener {
    public final VipCenterActivity activity;
    public final int channel;

    public VipCenterChannelClickListener(VipCenterActivity activity, int channel) {
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public void onClick(View v) {
        activity.selectedChannel = channel;
        VipCenterActivity.callSelectChannel(activity, channel);
    }
}
