package unnamed;

import android.app.Application;

import com.kepler.jd.login.KeplerApiManager;

/** The JD Kepler SDK of the app: started once by the Application with the app's Kepler key. */
public class JdSdk {
    public static final String APP_KEY = "YOUR_KEPLER_APP_KEY";
    public static final String KEY_SECRET = "YOUR_KEPLER_KEY_SECRET";

    private static JdSdk instance;

    public static synchronized JdSdk getInstance() {
        if (instance == null) {
            instance = new JdSdk();
        }
        return instance;
    }

    public void init(Application application) {
        KeplerApiManager.asyncInitSdk(application, APP_KEY, KEY_SECRET, new KeplerInitListener(this));
    }
}
