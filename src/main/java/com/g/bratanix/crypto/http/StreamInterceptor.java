// Wraps the request and response streams of
// HttpConnection.
package com.g.bratanix.crypto.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface StreamInterceptor {
    InputStream intercept(InputStream in) throws IOException;

    OutputStream intercept(OutputStream out) throws IOException;
}
