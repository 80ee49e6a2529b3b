/*
 * Static helpers for building and checking requests: byte-to-string conversion, a body size check
 * against the configured page limit, URL building from a host, host extraction, an IPv4-like
 * check, and a test that a credential is still valid.
 */
package com.g.bratanix.crypto.http;

import android.text.TextUtils;

import com.g.bratanix.crypto.Credential;
import com.g.bratanix.session.SdkConfig;

import java.net.URI;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HttpUtils
{
    public static Pattern IP_PATTERN = Pattern.compile("(\\d+)\\.(\\d+)\\.(\\d+)\\.(\\d+)");

    public static String bytesToString(byte[] bytes) {
        return bytes == null ? "" : new String(bytes);
    }

    public static boolean isBodyTooLarge(byte[] body) {
        if (body == null) {
            return false;
        }
        try {
            // Compares whole kibibytes rounded down, so a 2047-byte body counts as 1 and passes a
            // limit of 1.
            int size = body.length / 1024;
            if (size > SdkConfig.getPageLimit()) {
                new StringBuilder("|http body size exceed ").append(SdkConfig.getPageLimit());
                return true;
            }

            return false;
        } catch (Exception e) {
            return false;
        }
    }
    public static String buildUrl(String dns, String host) {
        if (TextUtils.isEmpty(host) && !TextUtils.isEmpty(dns)) {
            return dns;
        }
        if (TextUtils.isEmpty(host) && TextUtils.isEmpty(dns)) {
            return "";
        }
        String url;
        if (dns.contains("https")) {
            url = "https://" + host + ":443";
            return url;
        }
        url = "http://" + host + ":80";
        return url;
    }

    public static String getHost2(String str) {
        try {
            URI uri = new URI(str);
            // Returns null for a URI without an authority, such as a bare name with no scheme, so
            // callers must test with TextUtils.isEmpty.
            return uri.getHost();
        }catch (Exception e) {
            return "";
        }
    }
    public static boolean isIpAddress(String value) {
        Matcher m = IP_PATTERN.matcher(value);
        return m.find();
    }
    public static boolean isValid(Credential credential) {
        // Valid while sid and key are non-empty and the current millisecond time has not passed
        // expireTime, and equality still counts as valid.
        return credential != null && !TextUtils.isEmpty(credential.sid) && !TextUtils.isEmpty(credential.key) && System.currentTimeMillis() <= credential.expireTime;
    }

}
