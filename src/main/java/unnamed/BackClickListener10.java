package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.FinanceActivity;

/** The back arrow of the finance history page. */
public class BackClickListener10 implements View.OnClickListener {

    public final FinanceActivity activity;

    public BackClickListener10(FinanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
