package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.GoodShareActivity;

/**
 * Back arrow of the good-share page.
 */
public class BackClickListener8 implements View.OnClickListener {
    public final GoodShareActivity activity;

    public BackClickListener8(GoodShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
