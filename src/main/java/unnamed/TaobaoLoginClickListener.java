package unnamed;

import android.content.Context;
import android.view.View;

/** The Taobao button on the one-click page: Taobao login instead, after which nextUrl opens. */
public class TaobaoLoginClickListener implements View.OnClickListener {
    public final OneClickLoginActivity login;
    public final Context context;
    public final String nextUrl;
    public final String sourcePage;

    public TaobaoLoginClickListener(OneClickLoginActivity login, Context context, String nextUrl, String sourcePage) {
        this.login = login;
        this.context = context;
        this.nextUrl = nextUrl;
        this.sourcePage = sourcePage;
    }

    @Override
    public void onClick(View v) {
        login.finishAuthActivity2();
        login.cancelLogin();
        TbLoginClickListener.login(AppManager.getActivity(context), nextUrl, sourcePage);
    }
}
