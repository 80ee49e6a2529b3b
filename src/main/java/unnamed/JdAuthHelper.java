package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

import rx.Observable;

/** Opens JD pages through Kepler: in the JD app when it is there, else in Kepler's own page. */
public class JdAuthHelper {
    public static final String JD_HOME = "https://m.jd.com";
    public static final int OPEN_TIMEOUT_MS = 15000;

    private static JdAuthHelper instance;
    /** The status listener of the page being opened; dropped once the open ends. */
    public OpenAppAction openAppCallback;

    public static synchronized JdAuthHelper getInstance() {
        if (instance == null) {
            instance = new JdAuthHelper();
        }
        return instance;
    }

    public static void setOpenAppCallback(JdAuthHelper helper, OpenAppAction callback) {
        helper.openAppCallback = callback;
    }

    /** Whether the JD account is signed in to Kepler (one answer per subscription). */
    public Observable<Boolean> isLogin() {
        return Observable.create(new LoginStateOnSubscribe(this));
    }

    /** Opens the JD home, where the user finds the order or goes shopping. */
    public void authorize(Activity activity) {
        openUrl(activity, JD_HOME);
    }

    public void openUrl(Context context, String url) {
        openAppCallback = new OpenAppStatusListener(this);
        KeplerApiManager.getWebViewService().openJDUrlPage(url, new KeplerAttachParameter(), context, openAppCallback, OPEN_TIMEOUT_MS);
    }
}
