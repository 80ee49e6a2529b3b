package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.evlaza.library_comres.utils.MoreBaseUrlInterceptor;
import com.telrotro.andbase.utils.FileUtil;
import com.telrotro.andbase.utils.log.KLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The app's one API holder: the Retrofit ApiService over the shared OkHttp client, with the
 * backend's base URLs. Presenters reach it through getApiHelper(), other code through
 * getInstance().
 *
 * All base URLs come from one setting, the system property {@value #BASE_URL_PROPERTY}
 * (default {@value #DEFAULT_BASE_URL}, the backend stand-in on this machine). MoreBaseUrlInterceptor
 * moves each request to the host its "urlname" header names.
 */
public class ClipChecker extends BaseApi<ApiService> {

    public static final String BASE_URL_PROPERTY = "tht.backend.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8765/";

    /** Host of the app's own API (header urlname:taohuitao). */
    public static String mainBaseUrl = backendUrl();
    /** Host of the sounds API (urlname:sounds). */
    public static String soundsBaseUrl = mainBaseUrl;
    /** Host of the Taobao H5 detail API (urlname:TaoBaoH5Api). */
    public static String taoBaoH5BaseUrl = mainBaseUrl;
    /** Host for any other urlname. */
    public static String defaultBaseUrl = mainBaseUrl;

    /** Further tries of a request that met a busy server (see isRetryable). */
    public static final int MAX_RETRIES = 2;

    private static ClipChecker instance;

    public ClipChecker(Context context, String baseUrl) {
        super(context, baseUrl, ApiService.class);
    }

    public static String backendUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    public static synchronized ClipChecker getInstance() {
        if (instance == null) {
            instance = new ClipChecker(ImageLoader.getContext().getApplicationContext(), mainBaseUrl);
        }
        return instance;
    }

    /**
     * Points every base URL at url and drops the current holder, so the next getInstance() builds
     * its service against the new address.
     */
    public static synchronized void setBaseUrl(String url) {
        System.setProperty(BASE_URL_PROPERTY, url);
        mainBaseUrl = soundsBaseUrl = taoBaoH5BaseUrl = defaultBaseUrl = backendUrl();
        instance = null;
    }

    public ApiService getService() {
        return api;
    }

    @Override
    public OkHttpClient buildClient(Context context) {
        // The base client plus the host switch and the auth headers, and timeouts short enough
        // for a page to show its no-network state promptly.
        return super.buildClient(context).newBuilder()
                .addInterceptor(new MoreBaseUrlInterceptor())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    /** Runs the call and delivers its parsed response (or failure) on the main thread. */
    public <T extends ApiResponse> Subscription request(MapCall<T> call, BaseCallback<T> callback) {
        return callTypedDefault(call, callback);
    }

    public <T extends ApiResponse> Subscription execute(MapCall<T> call, BaseCallback<T> callback) {
        return request(call, callback);
    }

    public <T extends ApiResponse> Subscription check(MapCall<T> call, BaseCallback<T> callback) {
        return request(call, callback);
    }

    /**
     * Downloads an absolute URL into the cache folder "download" and hands the file path to
     * callback.onSuccess on the main thread; progress goes to callback.onProgress.
     */
    public Subscription download(Context context, final String url, final BaseCallback<String> callback) {
        final File dir = FileUtil.getCacheDir(context, "download");
        return Observable.fromCallable(() -> fetchToFile(url, dir, callback))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, e -> dispatchError(e, callback));
    }

    private String fetchToFile(String url, File dir, BaseCallback<String> callback) throws IOException {
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(System.currentTimeMillis());
        }
        File file = new File(dir, name);
        try (Response response = createClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            long total = response.body().contentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    callback.onProgress(done, total);
                }
            }
        }
        return file.getAbsolutePath();
    }

    @Override
    public Exception createException(int status) {
        return new IOException("HTTP status " + status);
    }

    /**
     * A response whose code is not 0 goes to the callback's onFailure with the response itself as
     * the extra, so a callback can read the data an error carries (bind-fail, merge...).
     */
    @Override
    public void onFailure(int status, String errMsg, BaseCallback rsp, Object source) {
        if (rsp != null) {
            rsp.onFailure(status, errMsg, source);
        }
    }

    /** Hook run before each typed callback: logs the answers that carry an error code. */
    @Override
    public void onSuccess(ApiResponse response) {
        if (response != null && response.getCode() != 0) {
            KLog.i(getApiName(), "code " + response.getCode() + ": " + response.getMessage());
        }
    }

    /** HTTP statuses worth another try: the server or a proxy was busy. */
    @Override
    public boolean isRetryable(int status) {
        return status == 502 || status == 503 || status == 504;
    }

    @Override
    public Observable<?> handleRetry(Throwable t, int retryCount) {
        if (t instanceof HttpException && isRetryable(((HttpException) t).code()) && retryCount < MAX_RETRIES) {
            return Observable.timer(500L * (retryCount + 1), TimeUnit.MILLISECONDS);
        }
        return Observable.error(t);
    }

    @Override
    public String getApiName() {
        return "taohuitao";
    }

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }
}
