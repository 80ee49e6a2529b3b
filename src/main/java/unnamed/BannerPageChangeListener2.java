package unnamed;

import android.support.v4.view.ViewPager;

import com.draratra.uisdk.activity.others.JDHomeActivity;
import com.draratra.uisdk.utils.PostEventUtils;
import com.evlaza.library_comres.bean.Index.RotationsBean;

import java.util.List;

/** Paging the banner of the JD / Vipshop / Suning home: moves the dots and reports each banner the first time it shows. */
public class BannerPageChangeListener2 implements ViewPager.OnPageChangeListener {
    public final JDHomeActivity activity;
    public final List<RotationsBean> rotations;

    public BannerPageChangeListener2(JDHomeActivity activity, List<RotationsBean> rotations) {
        this.activity = activity;
        this.rotations = rotations;
    }

    @Override
    public void onPageSelected(int position) {
        if (rotations.isEmpty()) {
            return;
        }
        int index = position % rotations.size();
        activity.indicator.select(index);
        RotationsBean rotation = rotations.get(index);
        if (activity.exposedIds.add("banner_" + rotation.rotation_id)) {
            PostEventUtils.EventHeader header = new PostEventUtils.EventHeader("home", activity.pageId, "0", activity.sourcePage, "1");
            PostEventUtils.EventParams params = new PostEventUtils.EventParams();
            params.position = String.valueOf(index + 1);
            params.ad_id = String.valueOf(rotation.rotation_id);
            PostEventUtils.addEvent(activity, new PostEventUtils.EventItem(header, "banner", params));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
