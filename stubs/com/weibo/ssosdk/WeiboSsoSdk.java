// Stand-in for Weibo SSO SDK (WeiboSsoSdk, obfuscated names as the code calls them): visitor login
// gives an aid made on the device once per process; nothing is sent to Weibo.
package com.weibo.ssosdk;

import java.util.UUID;

import unnamed.Dna;
import unnamed.Lna;

public class WeiboSsoSdk {
    private static WeiboSsoSdk instance;
    private static Lna config;
    private a info;
    private String storedAid = "";

    /** Visitor login result: b() is the aid. */
    public static final class a {
        private final String aid;

        public a(String aid) {
            this.aid = aid;
        }

        public String b() {
            return aid;
        }
    }

    /** Sets the config (app key, from, wm) before getting the instance. */
    public static synchronized boolean a(Lna option) {
        config = option;
        return option != null;
    }

    public static synchronized WeiboSsoSdk b() {
        if (instance == null) {
            instance = new WeiboSsoSdk();
        }
        return instance;
    }

    /** Visitor login, answered at once. */
    public void a(Dna listener) {
        listener.handler(c());
    }

    /** Visitor login: the current aid, made on first use. */
    public synchronized a c() {
        if (info == null || info.b().isEmpty()) {
            a(this, storedAid.isEmpty() ? UUID.randomUUID().toString().replace("-", "") : storedAid, 1);
        }
        return info;
    }

    public static a a(WeiboSsoSdk sdk) {
        return sdk.info;
    }

    public static String b(WeiboSsoSdk sdk) {
        return sdk.storedAid;
    }

    /** Takes aid as the current one (type: why it was asked for). */
    public static void a(WeiboSsoSdk sdk, String aid, int type) {
        sdk.storedAid = aid;
        sdk.info = new a(aid);
    }
}
