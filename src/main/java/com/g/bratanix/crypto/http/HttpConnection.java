/*
 * Wraps a single HttpURLConnection for one GET or POST. The URL is parsed in the constructor, and
 * the underlying connection is opened lazily by the first getConnection call, which comes from
 * setHeader or execution. That call sets timeouts and the method, and for raw-IP URLs adds a Host
 * header taken from the configured fallback host. execute and executeWithBody connect, read the
 * whole body only on HTTP 200, then disconnect, which clears the connection field. Headers
 * therefore have to be set before executing, and every failure is rethrown as the unchecked
 * HttpException2.
 */
package com.g.bratanix.crypto.http;

import android.text.TextUtils;

import com.g.bratanix.session.SdkConfig;
import com.g.bratanix.util.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public final class HttpConnection
{

    /**
     * Timeouts are in milliseconds, shared by all instances and read each time a connection is
     * opened. readTimeout copies the initial 10000, so changing connectTimeout later leaves
     * readTimeout as it was.
     */
    public static int connectTimeout = 10 * 1000;
    public static int readTimeout = connectTimeout;

    public final URL url;
    public final String method;
    public HttpURLConnection connection;
    public String note = null;

    public HttpConnection(String urlString, String method) {
        try {
            this.url = new URL(urlString);
        } catch (MalformedURLException e) {
            // A malformed URL fails at construction as an unchecked HttpException2, so no
            // connection is ever attempted.
            throw new HttpException2(e);
        }
        this.method = method;
    }

    public static HttpConnection get(String url) {
        return new HttpConnection(url, "GET");
    }

    private void connect() throws IOException {
        if (connection instanceof HttpsURLConnection) {
            HttpsURLConnection urlConnection = (HttpsURLConnection) connection;
            urlConnection.connect();
            return;
        }
        connection.connect();
    }

    /**
     * Opens at most one connection per instance until disconnect nulls the field, and setHeader,
     * execution and the stream helpers all share it.
     */
    private HttpURLConnection getConnection() {
        if (connection == null) {
            if (url.getProtocol().equals("https")) {
                connection = openHttpsConnection();
            } else {
                connection = openHttpConnection();
            }
        }
        return connection;
    }

    private HttpsURLConnection openHttpsConnection() {
        try {
            HttpsURLConnection connection = (HttpsURLConnection) this.url.openConnection();
            applyDefaults(connection);
            // getHost2 yields null or "" when the fallback host has no parsable host part, and
            // both of these skip the override below.
            String host = HttpUtils.getHost2(SdkConfig.getFallbackHost());
            // When the URL points at a raw IP, send the real host name and check the certificate against it.
            if (!TextUtils.isEmpty(host) && HttpUtils.isIpAddress(url.toString())) {
                connection.setRequestProperty("Host", host);
                connection.setHostnameVerifier(new HostMatchVerifier(this, host));
            }
            return connection;
        } catch (Exception exception) {
            throw new HttpException2(exception);
        }
    }

    private HttpURLConnection openHttpConnection() {
        try {
            HttpURLConnection connection = (HttpURLConnection) this.url.openConnection();
            applyDefaults(connection);
            String host = HttpUtils.getHost2(SdkConfig.getFallbackHost());
            // Plain HTTP has no certificate to check, so only the Host header is replaced here.
            if (!TextUtils.isEmpty(host) && HttpUtils.isIpAddress(url.toString())) {
                connection.setRequestProperty("Host", host);
            }
            return connection;
        } catch (Exception exception) {
            throw new HttpException2(exception);
        }
    }

    /**
     * Because this goes through getConnection instead of reading the field, a null field is first
     * refilled with a new unconnected connection and then disconnected. Nulling the field makes
     * the next request open a fresh connection.
     */
    private void disconnect() {
        if (getConnection() != null) {
            try {
                connection.disconnect();
                connection = null;
            } catch (Throwable throwable) {
                // Errors during disconnect are ignored, so cleanup in a finally block cannot
                // replace the request's own result or exception.
                throwable.toString();
            }
        }
    }

    public final HttpResult execute() {
        try {
            connection = getConnection();
            new StringBuilder("URL-->").append(connection.getURL());
            connect();
            int statusCode = connection.getResponseCode();
            // Any status other than 200, including 204, returns a null body, so callers must check
            // statusCode before using body.
            return HttpResult.of(statusCode, statusCode == HttpURLConnection.HTTP_OK ? this.readResponseBytes(null) : null);
        } catch (Exception exception) {
            throw new HttpException2(exception);
        } finally {
            disconnect();
        }
    }

    public static HttpConnection post(String url) {
        return new HttpConnection(url, "POST");
    }

    private InputStream openInputStream(StreamInterceptor interceptor) {
        try {
            InputStream inputStream = getConnection().getInputStream();
            // The interceptor wraps the response stream only for POST. execute passes null, so a
            // GET always reads the raw stream.
            if ((interceptor != null) && "POST".equals(this.method)) {
                return interceptor.intercept(inputStream);
            } else {
                return inputStream;
            }
        } catch (IOException exception) {
            throw new HttpException2(exception);
        }
    }

    public final void setContentType(String contentType) {
        this.setHeader("Content-Type", contentType);
    }

    /**
     * Reads at most 1024 bytes at a time until end of stream and keeps the whole body in memory,
     * so a 2500-byte response needs at least three reads.
     */
    private byte[] readResponseBytes(StreamInterceptor interceptor) {
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            inputStream = openInputStream(interceptor);
            outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            return outputStream.toByteArray();
        } catch (IOException exception) {
            throw new HttpException2(exception);
        } finally {
            // Both streams are closed whether reading succeeded or threw.
            IoUtils.close(outputStream);
            IoUtils.close(inputStream);
        }
    }

    public final HttpResult executeWithBody(byte[] body, StreamInterceptor interceptor) {
        new StringBuilder("URL-->").append(url).append(HttpUtils.bytesToString(body));
        OutputStream outputStream = null;
        try {
            connection = getConnection();
            // Getting the output stream already opens the connection, so the later connect() has
            // nothing left to do. A null body, or a method other than POST, skips writing.
            if ((body != null) && "POST".equals(this.method)) {
                outputStream = openOutputStream(interceptor);
                outputStream.write(body);
                outputStream.flush();
                // The body stream, including any interceptor wrapper, is closed before the
                // response code is requested, and the finally block closes it again on every path.
                outputStream.close();
            }
            connect();
            int statusCode = connection.getResponseCode();
            return HttpResult.of(statusCode, statusCode == HttpURLConnection.HTTP_OK ? this.readResponseBytes(interceptor) : null);
        } catch (Exception e) {
            throw new HttpException2(e);
        } finally {
            disconnect();
            IoUtils.close(outputStream);
        }
    }

    /**
     * This runs on each fresh connection before any header is set. setDoOutput for POST is what
     * allows getOutputStream, caching is turned off and redirects are followed.
     */
    private void applyDefaults(HttpURLConnection connection) throws ProtocolException {
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        if ("POST".equals(this.method)) {
            connection.setDoOutput(true);
        }
        connection.setDoInput(true);
        connection.setRequestMethod(this.method);
        connection.setUseCaches(false);
        connection.setInstanceFollowRedirects(true);
    }

    /**
     * Returns this for chaining. Because it opens the connection on first use, it must be called
     * before execution, since a header set afterwards lands on a new connection.
     */
    public final HttpConnection setHeader(String name, String value) {
        getConnection().setRequestProperty(name, value);
        return this;
    }

    private OutputStream openOutputStream(StreamInterceptor interceptor) {
        try {
            OutputStream outputStream = getConnection().getOutputStream();
            // The interceptor wraps the request body whatever the method, but only executeWithBody
            // on a POST reaches this.
            if (interceptor != null) {
                return interceptor.intercept(outputStream);
            } else {
                return outputStream;
            }
        } catch (IOException exception) {
            throw new HttpException2(exception);
        }
    }

    /**
     * The single unchecked wrapper for every failure in this class. The IOException overload is
     * chosen for IOExceptions but does the same as the Throwable one.
     */
    public static final class HttpException2 extends RuntimeException {

        public HttpException2(String message) {
            super(message);
        }

        public HttpException2(Throwable throwable) {
            super(throwable);
        }

        public HttpException2(IOException exception) {
            super(exception);
        }
    }
}
