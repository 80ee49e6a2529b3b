/*
 * Callback through which a view receives the outcome of an authorization request.
 */
package unnamed;

import com.evlaza.library_comres.bean.user.TbAuthBean;

/**
 * 授权结果监听
 */
public interface AuthResultListener extends BaseView {
    void onAuthResult(TbAuthBean bean, int appId, boolean isSuccess, String reason);
}
