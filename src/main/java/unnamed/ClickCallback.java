package unnamed;

/** Opening a coin-mall good's rates list, once the user is logged in. */
public class ClickCallback implements AppManager.DetailOpener {
    public final IntegralGoodDetailClickListener listener;
    public final String url;

    public ClickCallback(IntegralGoodDetailClickListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void onLoggedIn() {
        AppManager.openLink(listener.activity, url, listener.activity.getPageName());
    }
}
