/*
 * Opens the phone login screen when a broadcast with the action "tht_broadcast_need_start_login"
 * arrives addressed to this app's own package; any other broadcast is ignored.
 */
package com.draratra.uisdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.draratra.uisdk.activity.login.PhoneLoginActivity;

import unnamed.ImageLoader;

public class LoginBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !"tht_broadcast_need_start_login".equals(intent.getAction())) return;
        // 校验广播来源包名
        if (!ImageLoader.getContext().getPackageName().equals(intent.getPackage()))
            return;
        // The "next_jump_url" extra goes to the login screen as is, which is null when the sender
        // set none.
        PhoneLoginActivity.startLogin(context, intent.getStringExtra("next_jump_url"), "", PhoneLoginActivity.TYPE_ONE_KEY);
    }
}
