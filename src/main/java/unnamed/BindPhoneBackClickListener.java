package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.BindPhoneActivity;

public class BindPhoneBackClickListener implements View.OnClickListener {
    public final BindPhoneActivity activity;

    public BindPhoneBackClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
