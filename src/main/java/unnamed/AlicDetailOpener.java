package unnamed;

import android.content.Context;

import com.draratra.uisdk.utils.AlicJumpUtil;

/**
 * Captures the item id and URL so the detail page can be opened once login completes.
 */
public final class AlicDetailOpener implements AppManager.DetailOpener {

    public final Context context;
    public final String itemId;
    public final String detailUrl;

    public AlicDetailOpener(Context context, String itemId, String detailUrl) {
        this.context = context;
        this.itemId = itemId;
        this.detailUrl = detailUrl;
    }

    @Override
    public void onLoggedIn() {
        // Opens by URL: itemId and detailUrl go in their own places; no exposure source.
        AlicJumpUtil.openAlicDetailPage(AppManager.getActivity(context), AlicJumpUtil.AlicJumpType.Url, itemId, detailUrl, null);
    }
}
