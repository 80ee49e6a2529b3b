// Checks of the eLogin keys and the encoding
// of phone numbers (MD5 hex, the 32-character form RequestManager.validatePhone expects).
package com.g.bratanix.util;

import android.text.TextUtils;

import com.g.bratanix.applist.Md5Util;

public final class ConfigValidator {

    /** True when every value is non-empty. */
    public static boolean validate(String... values) {
        for (String v : values) {
            if (TextUtils.isEmpty(v)) {
                return false;
            }
        }
        return true;
    }

    public static String encode(String value) {
        return TextUtils.isEmpty(value) ? "" : Md5Util.hash(value.getBytes());
    }
}
