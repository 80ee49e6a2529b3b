// MD5 as lower-case hex.
package com.g.bratanix.applist;

import java.security.MessageDigest;

public final class Md5Util {

    public static String hash(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String md5(byte[] data) {
        return hash(data);
    }
}
