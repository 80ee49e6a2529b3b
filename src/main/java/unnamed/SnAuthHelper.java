package unnamed;

/** Opens Suning (the app, else its mobile site). */
public class SnAuthHelper extends PlatformAppOpener {
    private static final SnAuthHelper INSTANCE = new SnAuthHelper();

    public SnAuthHelper() {
        super("com.suning.mobile.ebuy", "https://m.suning.com");
    }

    public static SnAuthHelper getInstance() {
        return INSTANCE;
    }
}
