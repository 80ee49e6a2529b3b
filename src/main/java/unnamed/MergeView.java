/*
 * View callbacks for user info and merge info results, each carrying a refresh flag, an error code
 * and a message.
 */
package unnamed;

import com.evlaza.library_comres.bean.MergeInfoBean;
import com.evlaza.library_comres.bean.THT_User;

public interface MergeView extends BaseView {

    void showUserInfo(THT_User user, boolean isFresh, int errorCode, String errorMsg);

    void showMergeInfo(MergeInfoBean info, boolean isFresh, int errorCode, String errorMsg);
}
