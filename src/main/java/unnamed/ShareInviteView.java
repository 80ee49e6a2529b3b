package unnamed;

import com.evlaza.library_comres.bean.fenxiao.ShareInviteBean;

/**
 * View side of the invite page (ShareInvitePresenter): the invitation code and posters from GET
 * /share/distribution, and the same answer again on each return to the page for the WeChat state.
 */
public interface ShareInviteView extends BaseView {
    void onInviteLoaded(ShareInviteBean result, boolean success, int code, String message);

    void onWxStatusUpdated(ShareInviteBean data, boolean success, int code, String message);
}
