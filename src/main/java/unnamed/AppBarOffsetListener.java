package unnamed;

import android.support.design.widget.AppBarLayout;

import android.view.View;

import com.draratra.uisdk.activity.PromotionActivity;
import com.draratra.uisdk.fragment.IndexAppFragment;
import com.draratra.uisdk.fragment.SignIndexFragment;

/**
 * Collapsing of a screen's app bar. The home tab turns it into a header progress from 1 (expanded)
 * down to 0.75 (collapsed), which sizes its search bar. Other screens add a constructor and a
 * branch here.
 */
public class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final Object host;

    public AppBarOffsetListener(IndexAppFragment host) {
        this.host = host;
    }

    public AppBarOffsetListener(PromotionActivity host) {
        this.host = host;
    }

    public AppBarOffsetListener(SignIndexFragment host) {
        this.host = host;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        if (host instanceof IndexAppFragment) {
            IndexAppFragment fragment = (IndexAppFragment) host;
            float progress = range > 0 ? 1f - 0.25f * Math.abs(verticalOffset) / range : 1f;
            fragment.scrollOffset = progress;
            IndexAppFragment.applyHeader(fragment, progress);
        } else if (host instanceof PromotionActivity) {
            // Pull-to-refresh only with the header fully shown; the packets' time moves into the
            // toolbar once the header is gone.
            PromotionActivity activity = (PromotionActivity) host;
            activity.refreshLayout.s(verticalOffset == 0);
            boolean collapsed = range > 0 && Math.abs(verticalOffset) >= range;
            activity.linTime.setVisibility(collapsed ? View.VISIBLE : View.GONE);
        } else if (host instanceof SignIndexFragment) {
            // The solid title bar fades in as the header scrolls away; refresh only at the top.
            SignIndexFragment fragment = (SignIndexFragment) host;
            fragment.scrollOffset = Math.abs(verticalOffset);
            fragment.refreshLayout.s(verticalOffset == 0);
            float alpha = range > 0 ? Math.min(1f, Math.abs(verticalOffset) / (float) range) : 0f;
            fragment.titleView.setAlpha(alpha);
            fragment.titleView.setVisibility(alpha > 0f ? View.VISIBLE : View.INVISIBLE);
            fragment.setStatusBarMode(alpha > 0.5f);
        }
    }
}
