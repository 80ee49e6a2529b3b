package unnamed;

import android.support.design.widget.AppBarLayout;
import android.view.View;

import com.draratra.uisdk.activity.others.PddHomeActivity;

/** Collapsing the header of the PDD home: once the tabs reach the top, the pinned search bar and the second tab row show. */
public class AppBarOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    public final PddHomeActivity activity;

    public AppBarOffsetChangedListener(PddHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        boolean pinned = appBarLayout.getTotalScrollRange() > 0
                && -verticalOffset >= appBarLayout.getTotalScrollRange();
        int state = pinned ? View.VISIBLE : View.GONE;
        PddHomeActivity.getFrameBgView(activity).setVisibility(state);
        PddHomeActivity.getTitleBottomView2(activity).setVisibility(state);
        boolean tabs = pinned && PddHomeActivity.getTabRecycler(activity).getVisibility() == View.VISIBLE;
        PddHomeActivity.getTabRecycler2(activity).setVisibility(tabs ? View.VISIBLE : View.GONE);
    }
}
