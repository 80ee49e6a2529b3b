package unnamed;

import android.support.v4.view.ViewPager;

import com.draratra.uisdk.activity.NewGoodDetailActivity;
import com.draratra.uisdk.activity.others.PddHomeActivity;
import com.draratra.uisdk.fragment.IndexSecondFragment;
import com.draratra.uisdk.fragment.NavigationFragment;
import com.draratra.uisdk.fragment.UserCenterFragment;
import com.draratra.uisdk.weight.IndicatorView;
import com.evlaza.library_comres.bean.Index.RotationsBean;

import java.util.List;

/**
 * Page changes of a picture banner: moves the host's dot indicator to the page shown. The goods
 * detail gallery shows "n/total" instead, and the PDD home remembers each banner seen.
 */
public class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

    public final Object host;
    public final List<?> pages;

    public BannerPageChangeListener(UserCenterFragment host) { this(host, null); }

    public BannerPageChangeListener(NavigationFragment host) { this(host, null); }

    public BannerPageChangeListener(IndexSecondFragment host, List<RotationsBean> banners) { this((Object) host, banners); }

    public BannerPageChangeListener(PddHomeActivity host, List<RotationsBean> banners) { this((Object) host, banners); }

    public BannerPageChangeListener(NewGoodDetailActivity host, List<?> pageViews) { this((Object) host, pageViews); }

    private BannerPageChangeListener(Object host, List<?> pages) {
        this.host = host;
        this.pages = pages;
    }

    @Override
    public void onPageSelected(int position) {
        IndicatorView indicator = null;
        if (host instanceof UserCenterFragment) {
            indicator = UserCenterFragment.getIndicator((UserCenterFragment) host);
        } else if (host instanceof NavigationFragment) {
            indicator = NavigationFragment.getIndicatorView((NavigationFragment) host);
        } else if (host instanceof IndexSecondFragment) {
            indicator = ((IndexSecondFragment) host).indicatorView;
        } else if (host instanceof PddHomeActivity) {
            indicator = PddHomeActivity.getIndicatorView((PddHomeActivity) host);
            if (pages != null && position < pages.size()) {
                ((PddHomeActivity) host).shownIds.add("banner_" + ((RotationsBean) pages.get(position)).rotation_id);
            }
        } else if (host instanceof NewGoodDetailActivity) {
            ((NewGoodDetailActivity) host).tvPosition.setText((position + 1) + "/" + pages.size());
        }
        if (indicator != null) {
            indicator.select(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
