// The fields of an anti-fraud login/register
// check (/v1/af/check/*), sent as they are set in params.
package com.bratanix;

import org.json.JSONObject;

public class CheckBuilder {
    public final JSONObject params = new JSONObject();
}
