package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.draratra.uisdk.fragment.IndexFragment;
import com.evlaza.library_comres.bean.SearchConfigBean;

/** The clickable part of the embeddable home's search guide picture opens the guide's link. */
public class SearchBannerClickListener implements View.OnClickListener {
    public final IndexFragment fragment;
    public final SearchConfigBean config;

    public SearchBannerClickListener(IndexFragment fragment, SearchConfigBean config) {
        this.fragment = fragment;
        this.config = config;
    }

    @Override
    public void onClick(View view) {
        if (!fragment.isFastClick() && !TextUtils.isEmpty(config.url)) {
            AppManager.openLink(fragment.getActivity(), config.url, fragment.getPageName());
        }
    }
}
