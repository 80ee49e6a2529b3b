package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.GoodShareActivity;

/**
 * The short Taobao code row: in the share text or not (the long code goes out when it comes in).
 */
public class KlClickListener implements View.OnClickListener {
    public final GoodShareActivity activity;

    public KlClickListener(GoodShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GoodShareActivity.setKlSelected(activity, !GoodShareActivity.isKlSelected(activity));
        GoodShareActivity.buildShareText(activity);
    }
}
