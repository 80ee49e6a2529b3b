package com.draratra.uisdk.utils;

import android.net.Uri;

import com.evlaza.library_comres.bean.THT_User;

import unnamed.UserDataManager;

/**
 * The app's own H5 pages get the login tokens as query parameters too, so pages opened from links
 * inside the WebView (which carry no extra headers) still know the user.
 */
public class HeaderUtil {

    public static String getUrlAppend(String url) {
        if (url == null) {
            return null;
        }
        THT_User user = UserDataManager.getInstance().getUser();
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        if (uri.getQueryParameter("token") == null) {
            builder.appendQueryParameter("token", user != null && user.token != null ? user.token : "");
        }
        if (uri.getQueryParameter("token2") == null) {
            builder.appendQueryParameter("token2", user != null && user.token2 != null ? user.token2 : "");
        }
        return builder.build().toString();
    }

    /**
     * Whether url is an https address on domain itself or one of its subdomains, the only pages that
     * get the app's headers. "api.appserver.example" is on "appserver.example", "xappserver.example"
     * is not.
     */
    public static boolean isHttpsUrlOf(String url, String domain) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        return "https".equalsIgnoreCase(uri.getScheme()) && host != null && (host.equals(domain) || host.endsWith("." + domain));
    }
}
