/*
 * Delivers invite data to the share invite view. The success path passes the bean, a flag for
 * getCode() == 0, that code and the message; the failure path passes null data with the given code
 * and message.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.fenxiao.ShareInviteBean;

public class ShareInviteCallback extends BaseCallback<CommBean<ShareInviteBean>> {
   public final ShareInvitePresenter presenter;

   public ShareInviteCallback(ShareInvitePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onSuccess(CommBean<ShareInviteBean> shareVipPicBeanCommBean) {
      ((ShareInviteView) ShareInvitePresenter.getSuccessView(presenter)).onInviteLoaded(shareVipPicBeanCommBean.data,
              shareVipPicBeanCommBean.getCode() == 0,
              shareVipPicBeanCommBean.getCode(),
              shareVipPicBeanCommBean.message);
   }

   /**
    * The flag is computed as code == 0 here too, so a failure carrying code 0 is flagged as
    * success, with null data.
    */
   @Override
   public void onFailure(int code, String message, Object result) {
      ((ShareInviteView) ShareInvitePresenter.getFailureView(presenter))
              .onInviteLoaded(null, code == 0, code, message);
   }
}
