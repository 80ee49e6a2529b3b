package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.GoodShareActivity;

/**
 * The good-share page's tip over the code rows goes a moment after the page opens... unless it is
 * placed first: it is laid out under the long-code row.
 */
public class TipHideRunnable implements Runnable {
    public final GoodShareActivity activity;

    public TipHideRunnable(GoodShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        View tip = GoodShareActivity.getTipLayout(activity);
        View anchor = GoodShareActivity.getKlLongLayout(activity);
        if (tip != null && anchor != null) {
            tip.setY(anchor.getY() + anchor.getHeight());
        }
    }
}
