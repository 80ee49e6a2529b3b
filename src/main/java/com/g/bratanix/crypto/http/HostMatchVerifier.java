/*
 * Checks the TLS session against the host fixed at construction, not the hostname it is called
 * with, and hands the actual check to the platform's default HttpsURLConnection hostname verifier.
 */
package com.g.bratanix.crypto.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class HostMatchVerifier implements HostnameVerifier
{
    public final HttpConnection connection;
    public final String host;

    public HostMatchVerifier(HttpConnection connection, String host) {
        this.connection = connection;
        this.host = host;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {

        return HttpsURLConnection.getDefaultHostnameVerifier().verify(this.host, session);
    }
}
