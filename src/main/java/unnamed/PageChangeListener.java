package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.draratra.uisdk.activity.FinanceActivity;
import com.draratra.uisdk.activity.Floor2Activity;
import com.draratra.uisdk.activity.IntegralGoodDetailActivity;
import com.draratra.uisdk.activity.PromotionActivity;
import com.draratra.uisdk.activity.fenxiao.MyFansActivity;

import java.util.List;

/**
 * A pager's page change, for the screens that keep tabs (or a position label) in step with their
 * ViewPager: the fans centre's two tabs, the finance tabs, the floors of a promotion or special,
 * and the "n/total" label of a goods picture pager.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final Object screen;
    public final TextView positionText;
    public final List<View> pages;

    public PageChangeListener(MyFansActivity activity) {
        this(activity, null, null);
    }

    public PageChangeListener(FinanceActivity activity) {
        this(activity, null, null);
    }

    public PageChangeListener(PromotionActivity activity) {
        this(activity, null, null);
    }

    public PageChangeListener(Floor2Activity activity) {
        this(activity, null, null);
    }

    public PageChangeListener(IntegralGoodDetailActivity activity, TextView positionText, List<View> pages) {
        this((Object) activity, positionText, pages);
    }

    private PageChangeListener(Object screen, TextView positionText, List<View> pages) {
        this.screen = screen;
        this.positionText = positionText;
        this.pages = pages;
    }

    @Override
    public void onPageSelected(int position) {
        if (positionText != null) {
            positionText.setText((position + 1) + "/" + pages.size());
        } else if (screen instanceof MyFansActivity) {
            MyFansActivity.callSelectTab((MyFansActivity) screen, position);
        } else if (screen instanceof FinanceActivity) {
            FinanceActivity.accessUpdateTabs((FinanceActivity) screen, position);
        } else if (screen instanceof PromotionActivity) {
            ((PromotionActivity) screen).selectFloor(position);
        } else if (screen instanceof Floor2Activity) {
            ((Floor2Activity) screen).updateSelectedFloor(position);
        }
    }
}
