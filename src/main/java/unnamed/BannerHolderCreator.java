package unnamed;

import com.draratra.uisdk.fragment.IndexSecondFragment;
import com.draratra.uisdk.activity.others.PddHomeActivity;
import com.draratra.uisdk.utils.BannerViewHolder;

/** Page binders of a home channel's banner: rounded pictures that open their link, tagged "home". */
public class BannerHolderCreator implements ViewHolderCreator<BannerViewHolder> {
    public final IndexSecondFragment fragment;

    /** Set for the banner of the PDD home, whose pictures are tagged with its page. */
    public PddHomeActivity pddActivity;

    public BannerHolderCreator(IndexSecondFragment fragment) {
        this.fragment = fragment;
    }

    public BannerHolderCreator(PddHomeActivity activity) {
        this.fragment = null;
        this.pddActivity = activity;
    }

    @Override
    public BannerViewHolder createHolder() {
        BannerViewHolder holder = pddActivity != null
                ? new BannerViewHolder(pddActivity.pageId, pddActivity.getPageName())
                : new BannerViewHolder(fragment.sessionId, "home");
        holder.setRadius(9);
        return holder;
    }
}
