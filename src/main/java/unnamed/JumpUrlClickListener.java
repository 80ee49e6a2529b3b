/*
 * Opens an update's jump_url through AppManager when clicked, passing along a page name taken from
 * the owning activity when one is available.
 */
package unnamed;

import android.view.View;

import com.evlaza.library_comres.bean.UpdateBean;
import com.draratra.uisdk.base.BaseActivity;

public class JumpUrlClickListener implements View.OnClickListener {
   public final UpdateDialog owner;
   public final UpdateBean.Update update;

   public JumpUrlClickListener(UpdateDialog owner, UpdateBean.Update update) {
      this.owner = owner;
      this.update = update;
   }

   @Override
   public void onClick(View v) {
      String pageName;
      // The page name comes from the owner only when its context is a BaseActivity; otherwise an
      // empty name is passed. The check reads getOwnerContext while the cast reads getOwner, so
      // the cast succeeds only if both refer to the same activity.
      if (UpdateDialog.getOwnerContext(owner) instanceof BaseActivity) {
         BaseActivity baseActivity = (BaseActivity) UpdateDialog.getOwner(owner);
         pageName = baseActivity.getPageName();
      } else {
         pageName = "";
      }
      AppManager.openLink(UpdateDialog.getContext(owner), update.jump_url, pageName);
   }
}
