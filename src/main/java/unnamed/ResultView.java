/*
 * View callbacks for sign-in, message, action, special, check-minutes and ad results. Every method
 * receives the data together with a success flag and a message, and all except showAds also
 * receive a code.
 */
package unnamed;

import com.evlaza.library_comres.bean.ADsBean;
import com.evlaza.library_comres.bean.CheckMinutesBean;
import com.evlaza.library_comres.bean.SpecialBean;
import com.evlaza.library_comres.bean.action.ActionListBean;
import com.evlaza.library_comres.bean.message.MessageSimpleBean;
import com.evlaza.library_comres.bean.sign.SignIndexBean;
import com.evlaza.library_comres.bean.sign.SignOkBean;

public interface ResultView extends BaseView {
    void showSignOk(SignOkBean data, boolean success, String message, String code);

    /**
     * Also carries a refresh flag alongside the usual result fields.
     */
    void showSignIndex(SignIndexBean data, boolean success, String message, String code, boolean refresh);

    void showMessages(MessageSimpleBean data, boolean success, String message, String code);

    void showActions(ActionListBean data, boolean success, String message, String code);

    void showSpecial(SpecialBean data, boolean success, String message, String code);

    void showCheckMinutes(CheckMinutesBean data, boolean success, String message, String code);

    /**
     * Takes an extra type string and has no code parameter.
     */
    void showAds(ADsBean data, String type, boolean success, String message);
}
