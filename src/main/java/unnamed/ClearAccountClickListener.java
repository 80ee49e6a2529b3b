package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.ZfbBindActivity;

/** Clears the Alipay account field. */
public class ClearAccountClickListener implements View.OnClickListener {

    public final ZfbBindActivity activity;

    public ClearAccountClickListener(ZfbBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ZfbBindActivity.getAccountInput(activity).setText("");
    }
}
