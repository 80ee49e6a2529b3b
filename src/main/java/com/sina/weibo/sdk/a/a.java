/*
 * Holds one shared instance whose c field receives a token string from WeiboSsoSdk callbacks. The
 * static a configures WeiboSsoSdk with an Lna built from the application context, the app key and
 * two fixed strings. Both c and b repeat that setup first, then register a Dna whose handler
 * copies the token into c.
 */
package com.sina.weibo.sdk.a;

import android.content.Context;

import com.weibo.ssosdk.WeiboSsoSdk;

import unnamed.Dna;
import unnamed.Lna;

/**
 * 描述：微博免登录SDK
 */
public final class a {

    /**
     * Written by the Dna handlers and by a$3; it keeps its previous value when a token is null or
     * reading it throws.
     */
    public String c = "";

	/**
     * 初始化免登录请求SDK
     */
    public static void a(Context context, String appKey){
        // Each call builds a new Lna and passes it to WeiboSsoSdk.a, so every c or b call
        // configures the SDK again.
        Lna option = new Lna();
        option.a(context.getApplicationContext());
        option.a(appKey);
        option.b("1478195010");
        option.g("1000_0001");

        WeiboSsoSdk.a(option);
    }

	/**
     * 请求免登录token
     */
    public final String c(Context context, String appKey) {
        a(context, appKey);
        WeiboSsoSdk weibosdk;
        try {
            weibosdk = WeiboSsoSdk.b();
            weibosdk.a(new Dna() {

                @Override
                public final void handler(WeiboSsoSdk.a token) {
                    // A null token or a failing read leaves c unchanged.
                    if (token != null) {
                        try {
                            a.this.c = token.b();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns c as it stands once WeiboSsoSdk.a returns; a token the handler stores later is
        // seen only by a later read of c.
        return c;
    }

    /**
     * 刷新免登录token
     */
    public final synchronized void b(Context context, String appKey) {
        a(context, appKey);
        WeiboSsoSdk weibosdk;
        try {
            weibosdk = WeiboSsoSdk.b();
            weibosdk.a(new Dna() {
                @Override
                public final void handler(WeiboSsoSdk.a token) {
                    if (token != null) {
                        try {
                            a.this.c = token.b();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holder idiom: INSTANCE is created on first use of b, through the JVM's class initialization.
     */
    private static final class SingletonHolder {
        public static final a INSTANCE = new a();

        public static a get() {
            return INSTANCE;
        }
    }

    public static synchronized a b() {
        return SingletonHolder.get();
    }

}
