package unnamed;

import com.draratra.uisdk.activity.login.PhoneLoginActivity;
import com.evlaza.library_comres.bean.THT_User;

import org.greenrobot.eventbus.EventBus;

/** Runs once the user is stored: tells every screen of the login, which closes the login screens. */
public class UserSavedRunnable implements Runnable {
    public final PhoneLoginActivity activity;
    public final THT_User user;

    public UserSavedRunnable(PhoneLoginActivity activity, THT_User user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(MessageEvent.ofUser(user));
    }
}
