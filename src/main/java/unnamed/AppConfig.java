package unnamed;

import com.evlaza.library_comres.bean.login.AgreementBean;

/**
 * Process-wide settings of the app. environment: 1 the stand-alone app, 0 the uisdk embedded in a
 * host app; appType picks the brand (1 the shop). agreement holds the user/privacy agreement
 * links once fetched.
 */
public class AppConfig {
    public static int environment = 1;
    public static int appType = 1;
    public static AgreementBean agreement;
}
