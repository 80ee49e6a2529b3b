/*
 * Runnable that, when run, stores the string from a WeiboSsoSdk call chain into its owner's c
 * field, printing any exception instead.
 */
package com.sina.weibo.sdk.a;

import com.weibo.ssosdk.WeiboSsoSdk;

public final class a$3 implements Runnable {
    public final a owner;

    public a$3(a owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            owner.c = WeiboSsoSdk.b().c().b();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
