package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.draratra.uisdk.fragment.IndexSecondFragment;
import com.draratra.uisdk.utils.PostEventUtils;
import com.evlaza.library_comres.bean.Index.RotationsBean;

import java.util.List;

/** A channel's only banner picture: the click is reported and its link opens. */
public class BannerOneClickListener implements View.OnClickListener {
    public final IndexSecondFragment fragment;
    public final List<RotationsBean> banners;

    public BannerOneClickListener(IndexSecondFragment fragment, List<RotationsBean> banners) {
        this.fragment = fragment;
        this.banners = banners;
    }

    @Override
    public void onClick(View view) {
        RotationsBean banner = banners.get(0);
        if (fragment.isFastClick() || TextUtils.isEmpty(banner.jump_url)) {
            return;
        }
        PostEventUtils.EventHeader header = new PostEventUtils.EventHeader("home", fragment.sessionId, "1", fragment.sourcePage, "2");
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        params.position = "1";
        params.ad_id = String.valueOf(banner.rotation_id);
        PostEventUtils.postEvent(new PostEventUtils.EventItem(header, "banner", params), true);
        AppManager.openLink(fragment.getActivity(), banner.jump_url, "home");
    }
}
