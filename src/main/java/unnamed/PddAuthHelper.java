package unnamed;

/** Opens Pinduoduo (the app, else its mobile site). */
public class PddAuthHelper extends PlatformAppOpener {
    private static final PddAuthHelper INSTANCE = new PddAuthHelper();

    public PddAuthHelper() {
        super("com.xunmeng.pinduoduo", "https://mobile.yangkeduo.com");
    }

    public static PddAuthHelper getInstance() {
        return INSTANCE;
    }
}
