package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.GoodShareActivity;

/**
 * The long Taobao code row: in the share text or not (the short code and the link go out when it comes in).
 */
public class KlLongClickListener implements View.OnClickListener {
    public final GoodShareActivity activity;

    public KlLongClickListener(GoodShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GoodShareActivity.setKlLongSelected(activity, !GoodShareActivity.isKlLongSelected(activity));
        GoodShareActivity.buildShareText(activity);
    }
}
