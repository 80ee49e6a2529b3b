/*
 * View callback that receives a decode result with a success flag, numeric code and message.
 */
package unnamed;

import com.evlaza.library_comres.bean.DecodeBean;

public interface DecodeCallback extends BaseView {
    void onDecoded(DecodeBean bean, boolean success, int code, String message);
}
