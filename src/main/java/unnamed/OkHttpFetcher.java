/*
 * Streams a URL's body over HTTP. a(priority, callback) builds a request from the model's encoded
 * URL and headers, stores the callback and enqueues the call with this object as its HttpCallback.
 * onResponse or onFailure then hand either a stream or an error to that callback. cancel aborts
 * the in-flight call, and b() closes the stream and response body and drops the callback.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Fetches an {@link InputStream} for a URL over HTTP.
 */
public class OkHttpFetcher implements ne<InputStream>, HttpCallback {
    public static final String TAG = "OkHttpFetcher";
    public final HttpCall.Factory callFactory;
    public final UrlCacheKey model;
    public InputStream stream;
    public RawResponse responseBody;
    /**
     * Volatile so that cancel, if run on another thread, sees the call assigned in a(priority,
     * callback).
     */
    public volatile HttpCall call;
    public ne.a<? super InputStream> callback;

    public OkHttpFetcher(HttpCall.Factory callFactory, UrlCacheKey model) {
        this.callFactory = callFactory;
        this.model = model;
    }

    @Override
    public void a(@NonNull Priority priority, @NonNull final ne.a<? super InputStream> callback) {
        HttpRequest.Builder requestBuilder = new HttpRequest.Builder().url(model.getEncodedUrl());
        // Every header from the model is added to the request before it is built.
        for (Map.Entry<String, String> headerEntry : model.getHeaders().entrySet()) {
            String key = headerEntry.getKey();
            requestBuilder.addHeader(key, headerEntry.getValue());
        }
        HttpRequest request = requestBuilder.build();
        // Stored before enqueueing, because onResponse and onFailure read it once the call
        // finishes.
        this.callback = callback;

        call = callFactory.newCall(request);
        call.enqueue(this);
    }

    @Override
    public void b() {
        // Closing is best effort: an IOException from the stream is swallowed, so the response
        // body is still closed and the callback cleared.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Ignored
        }
        if (responseBody != null) {
            responseBody.close();
        }
        callback = null;
    }

    @NonNull
    @Override
    public Class<InputStream> a() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource c() {
        return DataSource.REMOTE;
    }

    @Override
    public void cancel() {
        // The volatile is read once into a local so the null check and cancel act on the same
        // call; before any load starts it is null and cancel does nothing.
        HttpCall current = call;
        if (current != null) {
            current.cancel();
        }
    }

    @Override
    public void onFailure(@NonNull HttpCall httpCall, @NonNull IOException e) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "OkHttp failed to obtain result", e);
        }
        callback.a(e);
    }

    @Override
    public void onResponse(@NonNull HttpCall httpCall, @NonNull HttpResponse response) {
        responseBody = response.body();
        // Only a successful response yields a stream; otherwise the message and status code become
        // an HttpException, and responseBody is kept so b() still closes it.
        if (response.isSuccessful()) {
            Cj.a(responseBody);
            long contentLength = responseBody.contentLength();
            stream = vj.a(responseBody.byteStream(), contentLength);
            callback.a(stream);
        } else {
            callback.a(new HttpException(response.message(), response.code()));
        }
    }
}
