package unnamed;

import android.text.TextUtils;

import com.draratra.uisdk.fragment.IndexAppFragment;
import com.draratra.uisdk.utils.PostEventUtils;
import com.draratra.uisdk.weight.PicDialog;
import com.evlaza.library_comres.bean.Index.PopupsBean;
import com.telrotro.andbase.utils.log.KLog;

import org.greenrobot.eventbus.EventBus;

/**
 * The home tab's popup (PicDialog): a tap opens the popup's link; a tap or a close counts one more
 * showing of the popup, closes it and turns popups off until the home is built again.
 */
public class PopupCloseListener implements PicDialog.OnPopupClickListener {
    public final IndexAppFragment fragment;

    public PopupCloseListener(IndexAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPopupClicked(PopupsBean bean) {
        if (!TextUtils.isEmpty(bean.jump_url)) {
            AppManager.openLink(fragment.getActivity(), bean.jump_url, fragment.pageId);
            postEvent(bean, "1", "click");
        }
        onPopupToggled(bean, true);
    }

    @Override
    public void onPopupToggled(PopupsBean bean, boolean isClicked) {
        KLog.e("广告弹窗关闭");
        if (fragment.picDialog != null) {
            fragment.picDialog.fadeOut();
        }
        int count = UserDataManager.getInstance().getShowRuleLimitPop(bean.popup_id) + 1;
        UserDataManager.getInstance().setShowRuleLimitPop(bean.popup_id, count);
        UserDataManager.getInstance().setPopWindow(false);
        EventBus.getDefault().post(new MessageEvent(IndexAppFragment.POP_CLOSE));
        if (!isClicked) {
            postEvent(bean, "0", "cancel");
        }
    }

    private void postEvent(PopupsBean bean, String action, String operate) {
        PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(fragment.pageId, fragment.sessionId, action, fragment.sourcePage, "2");
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        params.operate = operate;
        params.ad_id = String.valueOf(bean.popup_id);
        PostEventUtils.postEvent(new PostEventUtils.EventItem(header, "popup", params), true);
    }
}
