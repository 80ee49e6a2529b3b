package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.SpecialActivity;

/** The special page's "back to top" button. */
public class GoTopClickListener3 implements View.OnClickListener {
    public final SpecialActivity activity;

    public GoTopClickListener3(SpecialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goodsList.stopScroll();
        activity.goodsList.scrollToPosition(0);
        activity.goTopView.setVisibility(View.GONE);
    }
}
