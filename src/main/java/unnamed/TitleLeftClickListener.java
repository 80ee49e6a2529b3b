package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

/** The "宝贝" title tab of the goods detail: back to the top of the page. */
public class TitleLeftClickListener implements View.OnClickListener {
    public final NewGoodDetailActivity activity;

    public TitleLeftClickListener(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.recyclerView.scrollToPosition(0);
        NewGoodDetailActivity.selectTab(activity, 0);
    }
}
