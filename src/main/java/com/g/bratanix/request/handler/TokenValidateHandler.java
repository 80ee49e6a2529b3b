// The phone-number check result from
// /v1/gy/ct_login/token_validate, reported as TokenUploadHandler does (30000 with the service's
// data, or 30006).
package com.g.bratanix.request.handler;

import com.bratanix.AuthCallback;

public final class TokenValidateHandler extends TokenUploadHandler {

    public TokenValidateHandler(AuthCallback callback) {
        super(callback);
    }
}
