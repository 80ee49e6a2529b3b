package unnamed;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.draratra.uisdk.activity.FloorActivity;
import com.draratra.uisdk.activity.SpecialActivity;
import com.draratra.uisdk.fragment.IndexSecondFragment;
import com.draratra.uisdk.fragment.UserCenterFragment;

/**
 * Scrolling of a goods list: the "back to top" button shows once the list has scrolled more than
 * its own height; the home channel's list asks for its next page near its end. On the "Me" tab the fixed title bar also turns white and shows the avatar and
 * nick once the header's avatar row has scrolled away.
 */
public class GoodsScrollListener extends RecyclerView.OnScrollListener {

    public final Object host;
    public final LinearLayoutManager layoutManager;

    public GoodsScrollListener(UserCenterFragment host, LinearLayoutManager layoutManager) {
        this.host = host;
        this.layoutManager = layoutManager;
    }

    public GoodsScrollListener(FloorActivity host, LinearLayoutManager layoutManager) {
        this.host = host;
        this.layoutManager = layoutManager;
    }

    public GoodsScrollListener(SpecialActivity host) {
        this.host = host;
        this.layoutManager = null;
    }

    public GoodsScrollListener(IndexSecondFragment host) {
        this.host = host;
        this.layoutManager = null;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int offset;
        View goTop = null;
        if (host instanceof UserCenterFragment) {
            UserCenterFragment fragment = (UserCenterFragment) host;
            offset = UserCenterFragment.callGetScrollOffset(fragment);
            if (offset < 0) {
                return;
            }
            goTop = UserCenterFragment.getGoTopButton(fragment);
            boolean solid = offset > UserCenterFragment.getAvatarHolder(fragment).avatarContainer.getBottom();
            UserCenterFragment.getTitleContainer(fragment).setBackgroundColor(solid ? Color.WHITE : Color.TRANSPARENT);
            UserCenterFragment.getStatusBarViewT(fragment).setBackgroundColor(solid ? Color.WHITE : Color.TRANSPARENT);
            UserCenterFragment.getTitleAvatar(fragment).setVisibility(solid ? View.VISIBLE : View.GONE);
            UserCenterFragment.getTitleNick(fragment).setVisibility(solid ? View.VISIBLE : View.GONE);
        } else {
            offset = recyclerView.computeVerticalScrollOffset();
            if (host instanceof FloorActivity) {
                goTop = ((FloorActivity) host).gotopView;
            } else if (host instanceof SpecialActivity) {
                goTop = ((SpecialActivity) host).goTopView;
            } else if (host instanceof IndexSecondFragment) {
                IndexSecondFragment fragment = (IndexSecondFragment) host;
                goTop = fragment.goTopButton;
                // Near the end of the list, while the channel has more, the next page is asked for
                // (once: a page in flight is not asked again); page 0 is the reload's own request.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (fragment.hasMoreData && fragment.pageIndex > 0
                        && manager.findLastVisibleItemPosition() >= manager.getItemCount() - 5) {
                    IndexSecondFragment.callUpdateChannelPage(fragment);
                }
            }
        }
        if (goTop != null) {
            goTop.setVisibility(offset > recyclerView.getHeight() ? View.VISIBLE : View.GONE);
        }
    }
}
