/*
 * Reports and follows taps on rotation banners, in two modes set by the constructor used. With a
 * holder, a tap records the eb_banner analytics event and posts a banner event. That event's
 * header comes from the holder's page fields and its params carry the one-based position and the
 * rotation id. The tap then opens the jump URL from the holder's source page. With a list, a tap
 * records the same analytics event and opens the first banner's jump URL from the home page.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.evlaza.library_comres.bean.Index.RotationsBean;
import com.draratra.uisdk.activity.others.JDHomeActivity;
import com.draratra.uisdk.utils.BannerViewHolder;
import com.draratra.uisdk.utils.PostEventUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 轮播图点击
 */
public class BannerClickListener implements View.OnClickListener {
    public final JDHomeActivity activity;

    public final List banners;

    /** A page of a rotation banner (BannerViewHolder): the click is reported and the page's link opens. */
    public BannerViewHolder holder;
    public Context context;
    public RotationsBean banner;
    public int position;

    public BannerClickListener(BannerViewHolder holder, Context context, RotationsBean banner, int position) {
        this.activity = null;
        this.banners = null;
        this.holder = holder;
        this.context = context;
        this.banner = banner;
        this.position = position;
    }

    public BannerClickListener(JDHomeActivity activity, List banners) {
        this.activity = activity;
        this.banners = banners;
    }

    @Override
    public void onClick(View v) {
        // Only the four-argument constructor sets holder, so holder picks the per-page path; the
        // return keeps the list path from running after it.
        if (holder != null) {
            MobclickAgent.onEvent(context, "eb_banner");
            PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(holder.source_page, holder.page_time, "1", holder.source_page, "2");
            PostEventUtils.EventParams params = new PostEventUtils.EventParams();
            // Position 0, the first page, is reported as "1".
            params.position = String.valueOf(position + 1);
            params.ad_id = String.valueOf(banner.rotation_id);
            PostEventUtils.postEvent(new PostEventUtils.EventItem(header, "banner", params), true);
            if (!TextUtils.isEmpty(banner.jump_url)) {
                AppManager.openLink(context, banner.jump_url, holder.source_page);
            }
            return;
        }
        MobclickAgent.onEvent(activity, "eb_banner");
        if (!TextUtils.isEmpty(((RotationsBean)banners.get(0)).jump_url)) {
            AppManager.openLink(activity, ((RotationsBean)banners.get(0)).jump_url, "home");
        }
    }
}
