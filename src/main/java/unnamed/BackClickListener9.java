package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.SpecialActivity;

/** The special page's back arrow. */
public class BackClickListener9 implements View.OnClickListener {
    public final SpecialActivity activity;

    public BackClickListener9(SpecialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
