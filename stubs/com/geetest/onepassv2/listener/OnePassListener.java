// Stand-in for Geetest OnePass SDK (OnePassListener): the token result of a number check.
package com.geetest.onepassv2.listener;

import org.json.JSONObject;

public abstract class OnePassListener {
    public abstract void onTokenSuccess(JSONObject result);

    public abstract void onTokenFail(JSONObject result);
}
