package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.WxSetActivity;

/** The back arrow of the WeChat id page. */
public class WxSetBackClickListener implements View.OnClickListener {

    public final WxSetActivity activity;

    public WxSetBackClickListener(WxSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
