package com.telrotro.andbase.http.okrx;

import okhttp3.Response;

/**
 * Exception for an unexpected HTTP response. It contains the raw response so it
 * is possible to get the
 * HTTP status code and the message of the response
 */
public final class OKHttpException extends Exception {
    public final int code;
    public final String message;
    public final transient Response response;

    public OKHttpException(Response response) {
        // The message reads "HTTP <code> <message>", e.g. "HTTP 404 Not Found".
        super("HTTP " + response.code() + " " + response.message());
        // Code and message are copied into fields so they survive serialization; the transient
        // response does not.
        this.code = response.code();
        this.message = response.message();
        this.response = response;
    }

    /**
     * HTTP status code.
     */
    public int code() {
        return code;
    }

    /**
     * HTTP status message.
     */
    public String message() {
        return message;
    }

    /**
     * The full HTTP response. This may be null if the exception was serialized.
     */
    public Response response() {
        return response;
    }
}
