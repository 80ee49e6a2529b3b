package unnamed;

import com.telrotro.andbase.utils.log.KLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * First interceptor of the API client: logs each request as it leaves.
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        KLog.i("RequestInterceptor", request.method() + " " + request.url());
        return chain.proceed(request);
    }
}
