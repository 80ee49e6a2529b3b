// AES (ECB, PKCS5) with a key derived from a
// passphrase by MD5, Base64 text; encrypt gives "" and decrypt null on failure.
package com.g.bratanix.applist;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesUtil {

    public static String encrypt(String passphrase, String value) {
        try {
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE, passphrase);
            return Base64.encodeToString(cipher.doFinal(value.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public static String decrypt(String passphrase, String value) {
        try {
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, passphrase);
            return new String(cipher.doFinal(Base64.decode(value, Base64.NO_WRAP)), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String passphrase) throws Exception {
        byte[] key = MessageDigest.getInstance("MD5").digest(passphrase.getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher;
    }
}
