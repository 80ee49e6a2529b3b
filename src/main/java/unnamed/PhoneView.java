package unnamed;

import com.evlaza.library_comres.bean.call.CallBean;
import com.evlaza.library_comres.bean.call.CallInfoBean;

/**
 * The free-call screen (PhoneActivity): the minutes left (/call/home) and the answer to a call
 * (/call/call); the code comes as text ("403" login, "30003" no minutes left).
 */
public interface PhoneView extends BaseView {
    void onCallInfoResult(CallInfoBean data, boolean success, String errorCode, String msg);

    void onCallResult(CallBean data, boolean success, String errorCode, String msg);
}
