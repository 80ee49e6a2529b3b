package unnamed;

import android.content.Context;

import com.cmic.sso.sdk.utils.rglistener.CustomInterface;

/** The Taobao/WeChat row added to the auth page; its buttons have their own listeners. */
public class OtherLoginViewInterface implements CustomInterface {
    public final OneClickLoginActivity login;

    public OtherLoginViewInterface(OneClickLoginActivity login) {
        this.login = login;
    }

    @Override
    public void onClick(Context context) {
    }
}
