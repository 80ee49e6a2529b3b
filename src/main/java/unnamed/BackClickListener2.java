package unnamed;

import android.app.Activity;
import android.view.View;

import com.draratra.uisdk.activity.IntegralGoodDetailActivity;
import com.draratra.uisdk.activity.others.JDHomeActivity;

/** A back arrow: like the back key on a coin-mall good (closes its rates panel first), else closes the screen. */
public class BackClickListener2 implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener2(IntegralGoodDetailActivity activity) {
        this.activity = activity;
    }

    public BackClickListener2(JDHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity instanceof IntegralGoodDetailActivity) {
            activity.onBackPressed();
        } else {
            activity.finish();
        }
    }
}
