package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.activity.Floor2Activity;
import com.draratra.uisdk.activity.others.PddHomeActivity;
import com.draratra.uisdk.fragment.IndexAppFragment;
import com.draratra.uisdk.fragment.SignIndexFragment;

/**
 * A tap on a tab of a row of tabs shows that page. On the home, tapping the channel already shown
 * takes it to its top and reloads it. Other screens add a constructor and a branch here.
 */
public class TabItemClickListener implements BaseQuickAdapter.d {
    public final Object host;

    public TabItemClickListener(IndexAppFragment host) {
        this.host = host;
    }

    public TabItemClickListener(Floor2Activity host) {
        this.host = host;
    }

    public TabItemClickListener(SignIndexFragment host) {
        this.host = host;
    }

    public TabItemClickListener(PddHomeActivity host) {
        this.host = host;
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        if (host instanceof IndexAppFragment) {
            IndexAppFragment fragment = (IndexAppFragment) host;
            if (position == fragment.viewPager.getCurrentItem()) {
                fragment.resetScroll();
            } else {
                fragment.viewPager.setCurrentItem(position);
            }
        } else if (host instanceof Floor2Activity) {
            // The pager's page change marks the floor selected.
            ((Floor2Activity) host).viewPager.setCurrentItem(position);
        } else if (host instanceof SignIndexFragment) {
            SignIndexFragment fragment = (SignIndexFragment) host;
            fragment.tabSection.tabAdapter.selectItem(position);
            fragment.tabSection.viewPager.setCurrentItem(position);
        } else if (host instanceof PddHomeActivity) {
            // The pager's page change marks the channel's tab.
            PddHomeActivity.getViewPager((PddHomeActivity) host).setCurrentItem(position);
        }
    }
}
