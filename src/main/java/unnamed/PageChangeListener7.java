package unnamed;

import android.support.v4.view.ViewPager;

import com.draratra.uisdk.activity.MediaActivity;

/**
 * The media viewer's page counter and save buttons follow the page shown.
 */
public class PageChangeListener7 extends ViewPager.SimpleOnPageChangeListener {
    public final MediaActivity activity;

    public PageChangeListener7(MediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        MediaActivity.updatePositionOf(activity, position);
    }
}
