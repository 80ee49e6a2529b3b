/*
 * On click, opens the tip's jump URL from the holder fragment's activity, passing that activity's
 * page name when it is a BaseActivity and an empty name otherwise; a null or empty URL does
 * nothing.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.draratra.uisdk.base.BaseActivity;

public class JumpClickListener implements View.OnClickListener {
    public final TipImageSubscriber holder;

    public JumpClickListener(TipImageSubscriber holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(holder.tipBean.jump_url)) {
            String pageName = "";
            if (holder.fragment.getActivity() instanceof BaseActivity) {
                pageName = ((BaseActivity) holder.fragment.getActivity()).getPageName();
            }
            AppManager.openLink(holder.fragment.getActivity(), holder.tipBean.jump_url, pageName);
        }
    }
}
