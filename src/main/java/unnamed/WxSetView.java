package unnamed;

import com.evlaza.library_comres.bean.THT_User;

/** The WeChat id page (WxSetActivity): the result of saving it. */
public interface WxSetView extends BaseView {

    void onWxSetResult(THT_User user, boolean success, int code, String message);
}
