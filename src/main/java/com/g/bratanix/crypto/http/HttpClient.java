/*
 * Static entry points that create an HttpConnection, set headers and content type on it, then run
 * it and return its HttpResult, with failures surfacing as HttpConnection.HttpException2. A lazily
 * created singleton sits alongside, but the request methods are static and read no instance state.
 */
package com.g.bratanix.crypto.http;

import java.util.Map;

public class HttpClient {
    public static HttpClient instance;

    /**
     * Only the first caller creates the instance, and the second null check inside the class lock
     * keeps concurrent first callers from creating two.
     */
    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    public static HttpResult get(String url) {
        return HttpConnection.get(url).execute();
    }

    public static HttpResult post(String url, String contentType) {
        HttpConnection connection = HttpConnection.post(url);
        connection.setContentType(contentType);
        // A null body means executeWithBody writes nothing, so this POST goes out with no body.
        return connection.executeWithBody(null, null);
    }

    public static HttpResult request(String url, byte[] body, Map<String, String> headers, StreamInterceptor interceptor,
                                     String contentType) {
        HttpConnection connection = HttpConnection.post(url);
        // headers must be non-null. Map entries are set before the content type, so a Content-Type
        // entry in the map is replaced by the contentType argument.
        if (headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.setHeader(entry.getKey(), entry.getValue());
            }
        }
        connection.setContentType(contentType);
        return connection.executeWithBody(body, interceptor);
    }
}
