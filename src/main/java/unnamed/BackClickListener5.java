package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.others.PddActivity;

/** The back arrow of the PDD page: closes it. */
public class BackClickListener5 implements View.OnClickListener {
    public final PddActivity activity;

    public BackClickListener5(PddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
