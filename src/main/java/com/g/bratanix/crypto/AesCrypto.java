package com.g.bratanix.crypto;

import android.text.TextUtils;

import com.g.bratanix.session.SdkConfig;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

public final class AesCrypto {
    // 返回一个InputStream
    public static CipherInputStream createDecryptingStream(InputStream is) throws CipherException {
        try {
            final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(deriveKey(), "AES"));
            return new CipherInputStream(is, cipher);
        } catch (Throwable e) {
            e.toString();
            throw new CipherException("AESEncrypt exception on createCipherInputStream", e);
        }
    }
    // 返回一个OutputStream
    public static CipherOutputStream createEncryptingStream(OutputStream os) throws CipherException {
        try {
            final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(deriveKey(), "AES"));
            return new CipherOutputStream(os, cipher);
        } catch (Throwable e) {
            e.toString();
            throw new CipherException("AESEncrypt exception on createCipherOutputStream", e);
        }
    }

    public static byte[] deriveKey() throws CryptoKeyException {
        try {
            Credential credential = SdkConfig.getRegisterCache();
            if (credential == null
                    || TextUtils.isEmpty(credential.sid)) {
                throw new CryptoKeyException("exchange key failure after reFetch");
            }

            final StringBuilder sb = new StringBuilder();
            sb.append(credential.sid);
            sb.append(credential.key);
            final byte[] keyBytes = sb.toString().getBytes("UTF-8");
            byte[] keyData = MessageDigest.getInstance("MD5").digest(keyBytes);
            keyData = MessageDigest.getInstance("SHA-1").digest(keyData);
            return Arrays.copyOf(keyData, 16);
        } catch (Throwable e) {
            throw new CryptoKeyException(e);
        }
    }

    public static final class CipherException extends Exception {
        public CipherException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }
    }

    public static final class CryptoKeyException extends Exception {

        public CryptoKeyException() {
            super();
        }

        public CryptoKeyException(String message) {
            super(message);
        }

        public CryptoKeyException(Throwable cause) {
            super(cause);
        }
    }
}
