package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

public class DetailActivityClickListener implements View.OnClickListener {
    public final NewGoodDetailActivity activity;

    public DetailActivityClickListener(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every click clears the own push view, whichever view was clicked.
        activity.clearOwnPushView();
    }
}
