package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.draratra.uisdk.activity.others.PddHomeActivity;
import com.evlaza.library_comres.bean.Index.RotationsBean;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/** The PDD home's banner when it has a single picture: opens its link. */
public class SingleBannerClickListener implements View.OnClickListener {
    public final PddHomeActivity activity;
    public final List<RotationsBean> rotations;

    public SingleBannerClickListener(PddHomeActivity activity, List<RotationsBean> rotations) {
        this.activity = activity;
        this.rotations = rotations;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity, "eb_banner");
        String url = rotations.get(0).jump_url;
        if (!TextUtils.isEmpty(url)) {
            AppManager.openLink(activity, url, activity.getPageName());
        }
    }
}
