package com.draratra.uisdk.activity.login;

import android.content.Context;

import unnamed.OneClickLoginActivity;

/**
 * One-click login (本机号码一键登录) through the carrier: a pre-login reads the SIM's number mask and
 * is kept until it expires; the login itself shows the SDK's auth page. The app's implementation
 * over GYManager is OneClickLoginActivity.
 */
public abstract class GTLogin {
    private static GTLogin instance;

    /** The last successful pre-login, or null (none yet, failed, or used up by a login). */
    public PreLoginResult preLoginResult;

    public static synchronized GTLogin getInstance() {
        if (instance == null) {
            instance = new OneClickLoginActivity();
        }
        return instance;
    }

    /** Starts a pre-login; its result lands in preLoginResult. */
    public abstract void startOneClickLogin();

    /** Shows the auth page; after it the user is logged in and nextUrl opens. */
    public abstract void showLoginPage(Context context, String nextUrl, String sourcePage, boolean onlyPhoneVer);

    public abstract boolean isPreLoginValid();

    public abstract void finishAuthActivity2();

    public abstract void stopLoading2();

    public abstract void cancelLogin();

    public boolean isPreLoginReady() {
        return preLoginResult != null && isPreLoginValid();
    }

    public PreLoginResult getPreLoginResult() {
        return preLoginResult;
    }

    public void oneKeyLogin(Context context, String nextUrl, String sourcePage, boolean onlyPhoneVer) {
        showLoginPage(context, nextUrl, sourcePage, onlyPhoneVer);
    }

    /** What the pre-login gave: the masked number, the carrier and when it stops being usable (ms). */
    public static class PreLoginResult {
        public String number;
        public String operatorType;
        public String processId;
        public long expireTime;
    }
}
