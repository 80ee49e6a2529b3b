package unnamed;

import com.evlaza.library_comres.bean.AppUser;

/** A screen that is told the result of sending a code (the AppUser of the phone). */
public interface AppUserView extends BaseView {
    void showUser(AppUser appUser, boolean success, String code, String msg);
}
