/*
 * On a tab click, moves the pager to this tab's position. If this tab is already current, it
 * instead calls a(position) on the object e returns, when that object is not null.
 */
package unnamed;

import android.view.View;

import com.astuetz.PagerSlidingTabStrip;

public class TabClickListener2 implements View.OnClickListener {

    public final int position;
    public final PagerSlidingTabStrip strip;

    public TabClickListener2(PagerSlidingTabStrip strip, int position) {
        this.strip = strip;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        if (PagerSlidingTabStrip.c(strip).getCurrentItem() != position) {
            // Before the item changes, the view at the current item's index among the children of
            // what d returns is passed to b.
            View preSelectedTab = PagerSlidingTabStrip.d(strip).getChildAt(PagerSlidingTabStrip.c(strip).getCurrentItem());
            PagerSlidingTabStrip.b(strip, preSelectedTab);
            PagerSlidingTabStrip.c(strip).setCurrentItem(position);

        } else {
            if (PagerSlidingTabStrip.e(strip) != null) {
                PagerSlidingTabStrip.e(strip).a(position);
            }
        }
    }

}
