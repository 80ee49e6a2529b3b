/*
 * Handles a tap on one banner slide. It first records the "eb_banner" event through MobclickAgent,
 * then opens the slide's jump_url with AppManager.openLink, passing an empty string as the last
 * argument.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.evlaza.library_comres.bean.Index.RotationsBean;
import com.draratra.uisdk.utils.DialNetworkImageHolderView;
import com.umeng.analytics.MobclickAgent;

public class BannerClickListener2 implements View.OnClickListener
{
    public final Context context;
    public final RotationsBean rotation;
    public final DialNetworkImageHolderView holderView;

    public BannerClickListener2(DialNetworkImageHolderView holderView, Context context, RotationsBean rotation)
    {
        this.holderView = holderView;
        this.context = context;
        this.rotation = rotation;
    }

    @Override
    public void onClick(View view)
    {
        MobclickAgent.onEvent(context, "eb_banner");
        // TextUtils.isEmpty is true for both null and "", so a slide without a link still logs the
        // tap but navigates nowhere.
        if (!TextUtils.isEmpty(rotation.jump_url))
        {
            AppManager.openLink(context, rotation.jump_url, "");
        }
    }
}
