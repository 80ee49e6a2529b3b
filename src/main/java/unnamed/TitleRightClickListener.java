package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

/** The "详情" title tab of the goods detail: scrolls to the description, just under the title bar. */
public class TitleRightClickListener implements View.OnClickListener {
    public final NewGoodDetailActivity activity;

    public TitleRightClickListener(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.llWebRoot == null) {
            return;
        }
        int titleHeight = activity.titleHolder.linTitle.getHeight();
        ((LinearLayoutManager) activity.recyclerView.getLayoutManager())
                .scrollToPositionWithOffset(0, titleHeight - activity.llWebRoot.getTop());
        NewGoodDetailActivity.selectTab(activity, 1);
    }
}
