/*
 * Creates a fresh banner view holder on each request, tags it with the navigation fragment's
 * session id and the "home" label, and sets its corner radius to 9.
 */
package unnamed;

import com.draratra.uisdk.fragment.NavigationFragment;
import com.draratra.uisdk.utils.BannerViewHolder;

public class BannerHolderFactory implements ViewHolderCreator<BannerViewHolder> {
    public final NavigationFragment fragment;

    public BannerHolderFactory(NavigationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public BannerViewHolder createHolder() {
        BannerViewHolder holder = new BannerViewHolder(NavigationFragment.getSessionId(fragment), "home");
        holder.setRadius(9);
        return holder;
    }


}
