package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.SearchActivity;
import com.draratra.uisdk.fragment.IndexAppFragment;
import com.draratra.uisdk.activity.others.PddHomeActivity;

/** The home's search bar opens the search page on the hint it shows. */
public class TitleBottomClickListener implements View.OnClickListener {
    public final IndexAppFragment fragment;

    /** Set for the PDD home's search bar, which searches PDD (platform 3). */
    public PddHomeActivity pddActivity;

    public TitleBottomClickListener(IndexAppFragment fragment) {
        this.fragment = fragment;
    }

    public TitleBottomClickListener(PddHomeActivity activity) {
        this.fragment = null;
        this.pddActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (pddActivity != null) {
            SearchActivity.launchWithWord(pddActivity, null, 0, "", pddActivity.getPageName(), 3);
            return;
        }
        if (fragment.isFastClick()) {
            return;
        }
        int tipIndex = 0;
        if (fragment.searchInfo != null && fragment.searchInfo.search_tips != null && fragment.currentSearchTip != null) {
            tipIndex = Math.max(0, fragment.searchInfo.search_tips.indexOf(fragment.currentSearchTip));
        }
        SearchActivity.launch(fragment.getActivity(), fragment.searchInfo, tipIndex, fragment.pageId);
    }
}
