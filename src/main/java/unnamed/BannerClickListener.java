package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.evlaza.library_comres.bean.Index.RotationsBean;
import com.draratra.uisdk.activity.others.JDHomeActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 轮播图点击
 */
public class BannerClickListener implements View.OnClickListener {
    public final JDHomeActivity activity;

    public final List banners;

    public BannerClickListener(JDHomeActivity activity, List banners) {
        this.activity = activity;
        this.banners = banners;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity, "eb_banner");
        // Only the first banner's link is used, and an empty list throws here. With an empty
        // jump_url, the click only records the event.
        if (!TextUtils.isEmpty(((RotationsBean)banners.get(0)).jump_url)) {
            AppManager.openLink(activity, ((RotationsBean)banners.get(0)).jump_url, "home");
        }
    }
}
