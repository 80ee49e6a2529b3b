/*
 * Wraps an OkHttp ResponseBody: content type and length come straight from the wrapped body, while
 * source() returns the wrapped body's source decorated by a ProgressSource that is given this
 * instance, buffered with Okio. The static getters expose the wrapped body and listener.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    public final ResponseBody responseBody;
    public final ProgressListener listener;
    /**
     * Built on the first source() call and reused, so the wrapped source is decorated only once
     * and every caller reads the same stream.
     */
    public BufferedSource bufferedSource;

    public interface ProgressListener{
        void onProgress(long hasWriteLen, long totalLen);
    }

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    public static ResponseBody getResponseBody(ProgressResponseBody body) {
        return body.responseBody;
    }

    public static ProgressListener getListener(ProgressResponseBody body) {
        return body.listener;
    }

    /**
     *  MediaType
     */
    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    /**
     *  Content-Length
     */
    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    /**
     *  返回包装了进度回调的source.
     */
    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    /**
     *  装饰
     */
    private Source wrapSource(Source source){
        return new ProgressSource(this, source);
    }

}
