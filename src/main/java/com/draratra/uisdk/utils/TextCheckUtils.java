package com.draratra.uisdk.utils;

import java.util.regex.Pattern;

/**
 * Input checks.
 */
public class TextCheckUtils {

    /** Mainland mobile numbers: 11 digits starting with 1 and a second digit 3-9. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean checkPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static int compareVersion(String v1, String v2) {
        return VersionUtils.compareVersion(v1, v2);
    }
}
