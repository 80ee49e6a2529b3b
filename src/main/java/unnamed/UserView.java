/*
 * View contract whose showUser receives an AppUser together with a boolean and two strings.
 */
package unnamed;

import com.evlaza.library_comres.bean.AppUser;

public interface UserView extends BaseView {
    void showUser(AppUser appUser, boolean z, String str, String str2);
}
