package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.draratra.uisdk.fragment.IndexAppFragment;
import com.evlaza.library_comres.bean.SearchConfigBean;

/** The clickable part of the home's search guide picture opens the guide's link. */
public class SearchClickListener2 implements View.OnClickListener {
    public final IndexAppFragment fragment;
    public final SearchConfigBean config;

    public SearchClickListener2(IndexAppFragment fragment, SearchConfigBean config) {
        this.fragment = fragment;
        this.config = config;
    }

    @Override
    public void onClick(View view) {
        if (!fragment.isFastClick() && !TextUtils.isEmpty(config.url)) {
            AppManager.openLink(fragment.getActivity(), config.url, fragment.pageId);
        }
    }
}
