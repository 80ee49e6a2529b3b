package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.IntegralGoodDetailActivity;

/** The back arrow over a coin-mall good's pictures: like the back key (closes the rates panel first). */
public class BackButtonClickListener implements View.OnClickListener {
    public final IntegralGoodDetailActivity activity;

    public BackButtonClickListener(IntegralGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
