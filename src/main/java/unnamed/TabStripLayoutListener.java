/*
 * One-shot layout listener that finishes setting up a tab strip once it has been laid out: it
 * removes itself, then sets padding and offsets from the measured widths and refreshes the strip's
 * position from the pager's current item.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.astuetz.PagerSlidingTabStrip;

public class TabStripLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PagerSlidingTabStrip tabStrip;

    public TabStripLayoutListener(PagerSlidingTabStrip tabStrip) {
        this.tabStrip = tabStrip;
    }

    @TargetApi(16)
    private void removeLayoutListener() {
        tabStrip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @SuppressWarnings("deprecation")
    private void removeLayoutListenerLegacy() {
        tabStrip.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // The first child is read here, but its width is used only when the centering branch below
        // runs.
        final View tab = PagerSlidingTabStrip.d(tabStrip).getChildAt(0);

        // Before API 16 only the deprecated removeGlobalOnLayoutListener exists, so the call is
        // chosen by SDK version; removing the listener keeps later layouts from running this
        // again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            removeLayoutListenerLegacy();
        } else {
            removeLayoutListener();
        }

        if (PagerSlidingTabStrip.f(tabStrip)) {
            int tabWidth = tab.getWidth();
            // This padding centers the first tab: a strip width of 1000 and a tab width of 200
            // give 500 - 100 = 400.
            int newPadding = (tabStrip.getWidth() / 2) - (tabWidth / 2);
            PagerSlidingTabStrip.d(tabStrip, newPadding);
            PagerSlidingTabStrip.c(tabStrip, newPadding);
        }

        // Horizontal padding is replaced by two values read from the strip, while top and bottom
        // padding are kept.
        tabStrip.setPadding(PagerSlidingTabStrip.g(tabStrip), tabStrip.getPaddingTop(),
                PagerSlidingTabStrip.h(tabStrip), tabStrip.getPaddingBottom());

        if (PagerSlidingTabStrip.i(tabStrip) == 0) {
            PagerSlidingTabStrip.e(tabStrip,tabStrip.getWidth() / 2 - PagerSlidingTabStrip.g(tabStrip));
        }

        PagerSlidingTabStrip.a(tabStrip,PagerSlidingTabStrip.c(tabStrip).getCurrentItem());
        PagerSlidingTabStrip.a(tabStrip,0f);
        PagerSlidingTabStrip.a(tabStrip,PagerSlidingTabStrip.a(tabStrip), 0);
        PagerSlidingTabStrip.b(tabStrip,PagerSlidingTabStrip.a(tabStrip));
    }
}
