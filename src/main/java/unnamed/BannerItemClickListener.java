package unnamed;

import com.draratra.uisdk.activity.others.JDHomeActivity;
import com.draratra.uisdk.fragment.UserCenterFragment;
import com.draratra.uisdk.utils.BannerViewHolder;

/**
 * Makes the page binders of a rotation banner (MZBannerView): rounded pictures that open their
 * jump_url when tapped (BannerViewHolder), tagged with the host's page.
 */
public class BannerItemClickListener implements ViewHolderCreator<BannerViewHolder> {

    public final String pageId;
    public final String pageName;
    public final int radius;

    public BannerItemClickListener(UserCenterFragment fragment, String pageId) {
        this.pageId = pageId;
        this.pageName = UserCenterFragment.pageName;
        this.radius = 8;
    }

    public BannerItemClickListener(JDHomeActivity activity) {
        this.pageId = activity.getPageId();
        this.pageName = activity.getPageName();
        this.radius = 9;
    }

    @Override
    public BannerViewHolder createHolder() {
        BannerViewHolder holder = new BannerViewHolder(pageId, pageName);
        holder.setRadius(radius);
        return holder;
    }
}
