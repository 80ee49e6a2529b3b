package unnamed;

import android.support.design.widget.AppBarLayout;

import com.draratra.uisdk.fragment.IndexFragment;

/** The embeddable home's app bar: from 1 (expanded) to 0.75 (collapsed), sizing its search bar. */
public class AppBarOffsetListener3 implements AppBarLayout.OnOffsetChangedListener {
    public final IndexFragment fragment;

    public AppBarOffsetListener3(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        float offset = range > 0 ? 1f - 0.25f * Math.abs(verticalOffset) / range : 1f;
        fragment.appBarOffset = offset;
        IndexFragment.applyHeader(fragment, offset);
    }
}
