// Encrypts request bodies and decrypts
// responses with the fetched transport key (AesCrypto).
package com.g.bratanix.crypto;

import com.g.bratanix.crypto.http.StreamInterceptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AesStreamInterceptor implements StreamInterceptor {

    @Override
    public InputStream intercept(InputStream in) throws IOException {
        try {
            return AesCrypto.createDecryptingStream(in);
        } catch (AesCrypto.CipherException e) {
            throw new IOException(e);
        }
    }

    @Override
    public OutputStream intercept(OutputStream out) throws IOException {
        try {
            return AesCrypto.createEncryptingStream(out);
        } catch (AesCrypto.CipherException e) {
            throw new IOException(e);
        }
    }
}
