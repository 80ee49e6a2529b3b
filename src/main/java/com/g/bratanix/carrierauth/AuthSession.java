// The callback of one eAccountLogin, kept on
// CarrierAuthManager while its page is open.
package com.g.bratanix.carrierauth;

import com.bratanix.AuthCallback;
import com.bratanix.GyCallBack;

public final class AuthSession extends AuthCallback {

    public AuthSession(GyCallBack callBack) {
        super(callBack);
    }
}
