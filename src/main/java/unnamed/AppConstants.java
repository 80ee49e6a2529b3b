package unnamed;

import com.evlaza.library_comres.bean.login.AgreementBean;

/** App-wide values set at start or on first load. */
public class AppConstants {
    /** 0 the released app, 1 the app built for a host app (setting tht.environment). */
    public static int environment = Integer.getInteger("tht.environment", 0);
    /** The service terms and privacy links (GET /login/item), loaded once by the login screen. */
    public static AgreementBean agreement;
}
