package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.AboutActivity;

/** The "new version" row (shown when /aboutus reports a newer version): checks for the update. */
public class AboutUpdateClickListener implements View.OnClickListener {

    public final AboutActivity activity;

    public AboutUpdateClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isRepeatClick()) {
            AboutActivity.getPresenter(activity).checkUpdate();
        }
    }
}
