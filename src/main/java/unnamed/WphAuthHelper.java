package unnamed;

/** Opens Vipshop (the app, else its mobile site). */
public class WphAuthHelper extends PlatformAppOpener {
    private static final WphAuthHelper INSTANCE = new WphAuthHelper();

    public WphAuthHelper() {
        super("com.achievo.vipshop", "https://m.vip.com");
    }

    public static WphAuthHelper getInstance() {
        return INSTANCE;
    }
}
