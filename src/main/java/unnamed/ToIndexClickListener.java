package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

/** "首页" in the bottom bar: back to the main screen. */
public class ToIndexClickListener implements View.OnClickListener {
    public final NewGoodDetailActivity activity;

    public ToIndexClickListener(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppManager.openLink(activity, "taohuitao://main", activity.getPageName());
    }
}
