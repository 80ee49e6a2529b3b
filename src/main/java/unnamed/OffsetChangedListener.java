package unnamed;

import android.support.design.widget.AppBarLayout;
import android.view.View;

import com.draratra.uisdk.activity.others.JDHomeActivity;

/**
 * Collapsing the header of the JD / Vipshop / Suning home: once the tabs reach the top, the pinned
 * search bar and the second tab row show.
 */
public class OffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    public final JDHomeActivity activity;

    public OffsetChangedListener(JDHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        boolean pinned = appBarLayout.getTotalScrollRange() > 0
                && -verticalOffset >= appBarLayout.getTotalScrollRange();
        int state = pinned ? View.VISIBLE : View.GONE;
        activity.frameBg.setVisibility(state);
        activity.titleBottom2.setVisibility(state);
        boolean tabs = pinned && activity.tabRecycler.getVisibility() == View.VISIBLE;
        activity.tabRecycler2.setVisibility(tabs ? View.VISIBLE : View.GONE);
    }
}
