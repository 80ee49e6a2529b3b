// Stand-in for Weibo SSO SDK's VisitorLoginListener (flattened into unnamed as Dna).
package unnamed;

import com.weibo.ssosdk.WeiboSsoSdk;

public interface Dna {
    void handler(WeiboSsoSdk.a info);
}
