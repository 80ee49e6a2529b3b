package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.NavigationFragment;
import com.evlaza.library_comres.bean.NavigationBean;

import java.util.List;

/** The single banner picture of a navigation category: opens its link. */
public class BannerSingleClickListener implements View.OnClickListener {
    public final NavigationFragment fragment;
    public final List<NavigationBean.Banner> banners;

    public BannerSingleClickListener(NavigationFragment fragment, List<NavigationBean.Banner> banners) {
        this.fragment = fragment;
        this.banners = banners;
    }

    @Override
    public void onClick(View v) {
        if (banners != null && !banners.isEmpty()) {
            AppManager.openLink(fragment.getActivity(), banners.get(0).jump_url, fragment.getSuperNavigation());
        }
    }
}
