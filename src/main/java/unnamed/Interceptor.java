/*
 * An interceptor receives a Chain exposing the current request, the call, a connection that may be
 * null and three timeouts, and returns an HttpResponse or throws IOException.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

public interface Interceptor {

    /**
     * 拦截器
     */
    HttpResponse intercept(Chain chain) throws IOException;

    /**
     * Each with...Timeout method takes a value with its TimeUnit and returns a Chain.
     */
    interface Chain {
        HttpRequest request();

        HttpResponse proceed(HttpRequest request) throws IOException;

        @Nullable
        Connection connection();

        HttpCall call();

        int connectTimeout();

        Chain withConnectTimeout(int timeout, TimeUnit unit);

        int readTimeout();

        Chain withReadTimeout(int timeout, TimeUnit unit);

        int writeTimeout();

        Chain withWriteTimeout(int timeout, TimeUnit unit);
    }
}
