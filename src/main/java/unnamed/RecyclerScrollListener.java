package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.draratra.uisdk.activity.others.JDActivity;

/** Scrolling a platform page past its header title fades the title into the title bar; back above it hides it. */
public class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final JDActivity activity;

    public RecyclerScrollListener(JDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        View first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findViewByPosition(0);
        int threshold = JDActivity.getTabIndex(activity);
        if (threshold <= 0) {
            return;
        }
        boolean show = first == null || -first.getTop() > threshold;
        View image = JDActivity.getTitleImage(activity);
        View title = JDActivity.getTitleView(activity);
        if (show) {
            if (image.getVisibility() == View.GONE) {
                image.setAlpha(0f);
                image.animate().alpha(1f).start();
                title.setAlpha(0f);
                title.animate().alpha(1f).start();
            }
            image.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
        }
    }
}
