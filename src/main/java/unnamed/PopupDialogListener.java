/*
 * Handles clicks and closes of IndexFragment's popup ad dialog. A click with a non-empty jump_url
 * opens the link and posts a "click" event; every click then runs the close path, which fades the
 * dialog out, increments the stored show count for the current popup, clears the popup-window flag
 * and posts "pop_close" on the EventBus. Only a close without a click posts a "cancel" event.
 */
package unnamed;

import android.text.TextUtils;

import com.evlaza.library_comres.bean.Index.PopupsBean;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.fragment.IndexFragment;
import com.draratra.uisdk.utils.PostEventUtils;
import com.draratra.uisdk.weight.PicDialog;
import org.greenrobot.eventbus.EventBus;

public class PopupDialogListener implements PicDialog.OnPopupClickListener {

    public final IndexFragment fragment;

    public PopupDialogListener(IndexFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onPopupClicked(PopupsBean bean) {
        // With an empty jump_url nothing is opened or reported, but the popup is still closed
        // below.
        if (!TextUtils.isEmpty(bean.jump_url)) {
            AppManager.openLink(this.fragment.getActivity(), bean.jump_url, IndexFragment.getPage(this.fragment));
            PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(IndexFragment.getPage(this.fragment), IndexFragment.getSessionId(this.fragment), "1", IndexFragment.getSourcePage(this.fragment), "2");
            PostEventUtils.EventParams params = new PostEventUtils.EventParams();
            params.operate = "click";
            params.ad_id = String.valueOf(bean.popup_id);
            PostEventUtils.postEvent(new PostEventUtils.EventItem(header, "popup", params), true);
        }
        onPopupToggled(bean, true);
    }

    @Override
    public void onPopupToggled(PopupsBean bean, boolean isClicked) {
        KLog.e("广告弹窗关闭");
        IndexFragment.getPicDialog(this.fragment).fadeOut();
        // 增加弹出次数
        int count = UserDataManager.getInstance().getShowRuleLimitPop(IndexFragment.getCurrentPopup(this.fragment).popup_id) + 1;
        UserDataManager.getInstance().setShowRuleLimitPop(IndexFragment.getCurrentPopup(this.fragment).popup_id, count);
        UserDataManager.getInstance().setPopWindow(false);
        EventBus.getDefault().post(new MessageEvent("pop_close"));
        // onPopupClicked passes true, so a click is never also reported as a cancel.
        if (!isClicked) {
            PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(IndexFragment.getPage(this.fragment), IndexFragment.getSessionId(this.fragment), "0", IndexFragment.getSourcePage(this.fragment), "2");
            PostEventUtils.EventParams params = new PostEventUtils.EventParams();
            params.operate = "cancel";
            params.ad_id = String.valueOf(bean.popup_id);
            PostEventUtils.postEvent(new PostEventUtils.EventItem(header, "popup", params), true);
        }

    }
}
