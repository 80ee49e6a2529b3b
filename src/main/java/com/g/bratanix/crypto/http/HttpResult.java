/*
 * Mutable pair of an HTTP status code and the response body, which HttpConnection leaves null for
 * any status but 200.
 */
package com.g.bratanix.crypto.http;

public final class HttpResult {
    public byte[] body;
    public int statusCode;

    public HttpResult(int code, byte[] body) {
        this.body = body;
        this.statusCode = code;
    }

    public static HttpResult of(int code, byte[] body) {
        return new HttpResult(code, body);
    }

}
