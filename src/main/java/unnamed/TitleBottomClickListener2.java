package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.SearchActivity;
import com.draratra.uisdk.fragment.IndexFragment;

/** The embeddable home's search bar opens the search page on the hint it shows. */
public class TitleBottomClickListener2 implements View.OnClickListener {
    public final IndexFragment fragment;

    public TitleBottomClickListener2(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.isFastClick()) {
            return;
        }
        int tipIndex = 0;
        if (fragment.searchInfo != null && fragment.searchInfo.search_tips != null && fragment.searchTip != null) {
            tipIndex = Math.max(0, fragment.searchInfo.search_tips.indexOf(fragment.searchTip));
        }
        SearchActivity.launch(fragment.getActivity(), fragment.searchInfo, tipIndex, fragment.getPageName());
    }
}
