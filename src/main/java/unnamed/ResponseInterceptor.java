package unnamed;

import com.telrotro.andbase.utils.log.KLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each answer with its status and time taken; an error status is logged as an error (the
 * Rx call adapter turns it into an HttpException for the caller).
 */
public class ResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long ms = (System.nanoTime() - start) / 1000000L;
        String line = response.code() + " " + request.url() + " (" + ms + " ms)";
        if (response.isSuccessful()) {
            KLog.i("ResponseInterceptor", line);
        } else {
            KLog.e("ResponseInterceptor", line);
        }
        return response;
    }
}
