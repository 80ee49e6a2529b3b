package com.draratra.uisdk.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.evlaza.library_comres.bean.message.MessageListBean;
import com.draratra.uisdk.base.BaseActivity;

import unnamed.AppManager;

/**
 * Intents for the shortcut menu's entries by page type: "1" the app's own web screen (with the
 * login headers), "2" the link handed to the system (another app or the browser). Other types are
 * pages this build does not have: no intent.
 */
public class ResultDispatcher {

    public static Intent getCommonIntent(Context context, String url, String pageType, String title) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        switch (pageType) {
            case "1":
                Intent web = new Intent(context, WebViewActivity.class);
                web.putExtra("webview_url", url);
                web.putExtra("title", title);
                return web;
            case "2":
                return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            default:
                return null;
        }
    }

    /** Opens a shortcut as the notification settings screen does (BrowserActivity for type "" or "0"). */
    public static void openShortcut(Context context, MessageListBean.ShortCutBean shortcut) {
        Intent intent;
        if (TextUtils.isEmpty(shortcut.page_type) || "0".equals(shortcut.page_type)) {
            intent = new Intent(context, BrowserActivity.class);
            intent.putExtra("parameter_url", shortcut.url);
            intent.putExtra("parameter_title", shortcut.title);
        } else {
            intent = getCommonIntent(context, shortcut.url, shortcut.page_type, shortcut.title);
        }
        if (intent == null) {
            String msg = AppManager.currentVersionTooLow();
            BaseActivity.showShortToast(TextUtils.isEmpty(msg) ? "请至最新版本再使用" : msg);
            return;
        }
        context.startActivity(intent);
    }
}
