/*
 * Encrypts strings with DES in ECB mode and PKCS5 padding under a fixed key, and decrypts hex
 * input back to text. Encryption turns the ciphertext into lowercase hex with bytesToHex and
 * appends a key-id suffix. Decryption parses hex with hexToBytes before running the cipher. Each
 * call builds a new Cipher, so no state is shared between calls, and any exception is swallowed so
 * the caller gets an empty string.
 */
package com.g.bratanix.crypto;

import android.text.TextUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtil {

    private static final String KEY_ID = "303";
    private static final String SEED_KEY = "CHANGEME";

    // Returns the hex-encoded DES ciphertext followed by the key id, or "" on failure.
    public static String encrypt(String plain) {
        // If either constant is empty, the input is returned unchanged, whereas a failure inside
        // the try returns "".
        if (TextUtils.isEmpty(KEY_ID) || TextUtils.isEmpty(SEED_KEY)) {
            return plain;
        }
        String content = "";
        try {
            byte skey[] = SEED_KEY.getBytes("utf-8");
            SecretKeySpec seckey = new SecretKeySpec(skey, "DES");
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, seckey);
            byte[] resultBytes = cipher.doFinal(plain.getBytes("utf-8"));
            bytesToHex(resultBytes);
            // A 3-byte plaintext pads to one 8-byte block, giving 16 hex characters, then "&id="
            // and KEY_ID.
            content = bytesToHex(resultBytes) + "&id=" + KEY_ID;
        } catch (Exception e) {
        }
        return content;
    }

    public static String decrypt(String data) {
        if (TextUtils.isEmpty(KEY_ID) || TextUtils.isEmpty(SEED_KEY)) {
            return data;
        }
        String content = "";
        try {
            byte skey[] = SEED_KEY.getBytes("utf-8");
            SecretKeySpec seckey = new SecretKeySpec(skey, "DES");
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, seckey);
            // For null or empty data hexToBytes returns null, doFinal then throws, and the catch
            // leaves content as "".
            byte[] value = hexToBytes(data);
            byte[] resultBytes = cipher.doFinal(value);
            new String(resultBytes);
            // The bytes are decoded with the platform default charset, not the UTF-8 named when
            // encrypting.
            content = new String(resultBytes);
        } catch (Exception e) {
        }
        return content;
    }

    /**
     * Upper-casing first makes parsing case-insensitive, and n = length / 2 drops an odd trailing
     * character, so "abc" yields the single byte 0xAB.
     */
    public static byte[] hexToBytes(String paramStr) {
        if (paramStr == null || paramStr.equals("")) {
            return null;
        }
        paramStr = paramStr.toUpperCase();
        int n = paramStr.length() / 2;
        char[] arrayOfChar = paramStr.toCharArray();
        byte[] arrayOfByte = new byte[n];
        for (int i = 0; i < n; i++) {
            try {
                // The index of each character in the digit string is its nibble, and the high one
                // is shifted left 4 before the OR: "7F" gives 7<<4 | 15 = 127, and "FF" gives -16
                // | 15 = -1, which is 0xFF.
                arrayOfByte[i] = (byte) (0xFF & (byte) ("0123456789ABCDEF".indexOf(arrayOfChar[(i * 2)]) << 4 | (byte) "0123456789ABCDEF".indexOf(arrayOfChar[(i * 2 + 1)])));
            } catch (Exception e) {
                return arrayOfByte;
            }
        }
        return arrayOfByte;
    }

    /**
     * Returns null for a null or empty array, otherwise two lowercase hex digits per byte, so
     * {0x0A, -1} becomes "0aff".
     */
    public static String bytesToHex(byte[] byteArray) {
        StringBuilder builder = new StringBuilder("");
        if (byteArray == null) {
            return null;
        }
        try {
            if (byteArray.length <= 0) {
                return null;
            }
            for (int i = 0; i < byteArray.length; ++i) {
                // Masking with 255 maps negative bytes into 0..255, so -1 becomes "ff" rather than
                // "ffffffff".
                int v = byteArray[i] & 255;
                String hv = Integer.toHexString(v);
                // Single-digit values get a leading zero so every byte takes exactly two
                // characters and hexToBytes can split on pairs.
                if (hv.length() < 2) {
                    builder.append(0);
                }
                builder.append(hv);
            }
        } catch (Exception e) {
        }
        return builder.toString();
    }

}
