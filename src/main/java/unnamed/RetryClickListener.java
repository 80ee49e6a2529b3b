package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.Floor2Activity;
import com.draratra.uisdk.activity.SearchActivity;
import com.draratra.uisdk.activity.UserSettingActivity;
import com.draratra.uisdk.activity.WebViewActivity;
import com.draratra.uisdk.activity.fenxiao.ShareInviteActivity;
import com.draratra.uisdk.fragment.FastbuyFragment;
import com.draratra.uisdk.fragment.IntegralListFragment;
import com.draratra.uisdk.fragment.SearchResultFragment;

/**
 * The "no network, tap to retry" text: loads the host's page again.
 */
public class RetryClickListener implements View.OnClickListener {

    public final Object host;

    public RetryClickListener(ShareInviteActivity host) { this.host = host; }

    public RetryClickListener(UserSettingActivity host) { this.host = host; }

    public RetryClickListener(Floor2Activity host) { this.host = host; }

    public RetryClickListener(SearchActivity host) { this.host = host; }

    public RetryClickListener(WebViewActivity host) { this.host = host; }

    public RetryClickListener(FastbuyFragment host) { this.host = host; }

    public RetryClickListener(SearchResultFragment host) { this.host = host; }

    public RetryClickListener(IntegralListFragment host) { this.host = host; }

    @Override
    public void onClick(View v) {
        if (host instanceof ShareInviteActivity) {
            ShareInviteActivity.callShowLoading((ShareInviteActivity) host, true);
        } else if (host instanceof UserSettingActivity) {
            UserSettingActivity.reload((UserSettingActivity) host, true);
        } else if (host instanceof Floor2Activity) {
            Floor2Activity.callLoadData((Floor2Activity) host, true);
        } else if (host instanceof SearchActivity) {
            SearchActivity.callRefreshSearchInfo((SearchActivity) host);
        } else if (host instanceof WebViewActivity) {
            WebViewActivity.loadWebContent((WebViewActivity) host);
        } else if (host instanceof FastbuyFragment) {
            ((FastbuyFragment) host).onRefresh();
        } else if (host instanceof SearchResultFragment) {
            ((SearchResultFragment) host).refresh();
        } else if (host instanceof IntegralListFragment) {
            ((IntegralListFragment) host).onRefresh();
        }
    }
}
