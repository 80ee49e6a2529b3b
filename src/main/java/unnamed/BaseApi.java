/*
 * Wraps a Retrofit service interface in an OkHttp client (cookies persisted in shared preferences,
 * 10 MiB disk cache, HTTP/1.1 only) and runs every request through RxJava. Each call variant
 * builds default parameters with newParams or newJsonBody, passes them to the caller's MapCall or
 * JsonCall, retries through the subclass's handleRetry, then hands either the raw JSON string or a
 * typed ApiResponse to a BaseCallback. Typed results reach the subclass's onSuccess hook before
 * the callback, and every failure is turned into a status code and message by dispatchError.
 * "OnMain"/"WithMain" variants subscribe on the io scheduler and deliver on the Android main
 * thread; "Plain"/"Typed" variants add no scheduler.
 */
package unnamed;

import android.content.Context;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.telrotro.andbase.http.okrx.OKHttpException;
import com.telrotro.andbase.utils.FileUtil;
import com.telrotro.andbase.utils.NetworkUtil;
import com.telrotro.andbase.utils.log.KLog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import okhttp3.MediaType;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.Subscription;

public abstract class BaseApi<A> {

	public final String logTag = "ABaseApi";

	public final static MediaType TEXT_TYPE = MediaType
			.parse("text/plain;charset=utf-8");

	public final static MediaType JSON_TYPE = MediaType
			.parse("application/json;charset=utf-8");

	public final static MediaType OCTET_STREAM_TYPE = MediaType
			.parse("application/octet-stream");

	/**
	 * Local error codes are negative so they cannot collide with the HTTP status codes that
	 * dispatchError also passes to onError.
	 */
	public static final int ERROR_CONNECT = -1;

	public static final int ERROR_TIMEOUT = -2;

	public static final int ERROR_UNKNOWN = -3;

	public Context context;

	public String baseUrl;

	public A api;

	public Class<A> apiClass;

	public BaseApi(Context context, String baseUrl, Class<A> apiClass) {
		this.context = context;
		this.baseUrl = baseUrl;
		this.apiClass = apiClass;
		// createApi reads baseUrl and apiClass, so both must be assigned before this line; any
		// subclass override of buildClient or createApi runs here, before the subclass's own
		// fields are initialized.
		this.api = createApi(buildClient(context));
	}

	public interface JsonCall<T> {

		Observable<T> call(JsonObject params);

	}

	public interface MapCall<T> {

		Observable<T> call(Map<String, Object> params);

	}

	public abstract Exception createException(int status);

	public abstract void onFailure(int status, String errMsg,
			BaseCallback rsp, Object source);

	/**
	 * Typed call variants call this before the caller's callback, inside the same try, so if it
	 * throws, the callback is skipped and the exception is swallowed.
	 */
	public abstract void onSuccess(ApiResponse response);

	public abstract boolean isRetryable(int status);

	/**
	 * Receives each failure with a counter that starts at 0 and grows by one per failure; under
	 * retryWhen, an emission from the returned observable resubscribes the request, and an error
	 * from it ends the call with that error.
	 */
	public abstract Observable<?> handleRetry(Throwable t, int retryCount);

	public abstract String getApiName();

	public abstract String getBaseUrl();

	/**
	 * Each prepare* call creates its own instance, so the retry counter is per request observable
	 * and not shared between requests.
	 */
	private class RetryFunc implements Func1<Observable<? extends Throwable>, Observable<?>> {

		public int retryCount;

		public RetryFunc() {
			retryCount = 0;
		}

		@Override
		public Observable<?> call(Observable<? extends Throwable> errors) {
			return errors.flatMap(new Func1<Throwable, Observable<?>>() {

				@Override
				public Observable<?> call(Throwable t) {
					return handleRetry(t, retryCount++);
				}

			});
		}
	}

	/**
	 * 子类提供默认的请求参数
	 */
	public Map<String, Object> newParams(String method) {
		// The default ignores method and starts each request with an empty, mutable map that the
		// call may fill.
		return new HashMap<>();
	}


	public JsonObject newJsonBody(String method) {
		return new JsonObject();
	}

	private Observable<String> prepareString(String method,
			MapCall<RawResponse> mapCall) {
		// just(null).flatMap defers building params until subscription; because retryWhen
		// resubscribes upstream, every retry calls newParams again and issues a fresh request.
		return Observable.just(null)
				.flatMap(new Func1<Object, Observable<String>>() {
					@Override
					public Observable<String> call(Object o) {
						Map<String, Object> params = newParams(method);
						return mapCall.call(params).map(new Func1<RawResponse, String>() {
							@Override
							public String call(RawResponse rawResponse) {
								return rawResponse.rawJson;
							}
						});
					}
				}).retryWhen(new RetryFunc());
	}

	private Observable<String> prepareJsonString(String method,
			JsonCall<RawResponse> jsonCall) {
		return Observable.just(null)
				.flatMap(new Func1<Object, Observable<String>>() {
					@Override
					public Observable<String> call(Object o) {
						JsonObject body = newJsonBody(method);
						return jsonCall.call(body).map(new Func1<RawResponse, String>() {
							@Override
							public String call(RawResponse rawResponse) {
								return rawResponse.rawJson;
							}
						});
					}
				}).retryWhen(new RetryFunc());
	}

	private <T extends ApiResponse> Observable<T> prepareTyped(String method,
			MapCall<T> mapCall) {
		return Observable.just(null)
				.flatMap(new Func1<Object, Observable<T>>() {
					@Override
					public Observable<T> call(Object o) {
						Map<String, Object> params = newParams(method);
						return mapCall.call(params);
					}
				}).retryWhen(new RetryFunc());
	}

	private <T extends ApiResponse> Observable<T> prepareJsonTyped(String method,
			JsonCall<T> jsonCall) {
		return Observable.just(null)
				.flatMap(new Func1<Object, Observable<T>>() {
					@Override
					public Observable<T> call(Object o) {
						JsonObject body = newJsonBody(method);
						return jsonCall.call(body);
					}
				}).retryWhen(new RetryFunc());
	}

	public A getApi() {
		return api;
	}

	public OkHttpClient createClient() {
		return buildClient(context);
	}

	/**
	 * A new Gson is built on every call, including once per refused reply in replyMessage.
	 */
	private Gson buildGson() {
		Gson gson = new GsonBuilder()
				.setDateFormat("yyyy-MM-dd HH:mm:ss").disableInnerClassSerialization()
				.disableHtmlEscaping().serializeNulls().setPrettyPrinting().create();
		return gson;
	}

	public A createApi(OkHttpClient client) {
		Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.addConverterFactory(GsonConverterFactory.create(buildGson()))
				.client(client)
				.build();
		return retrofit.create(apiClass);
	}

	public OkHttpClient buildClient(Context context) {

		PersistentCookieJar cookieJar = new PersistentCookieJar(
				new SetCookieCache(), new SharedPrefsCookiePersistor(context));

		// Application interceptors run in the order added (RequestInterceptor, then
		// ResponseInterceptor), and the Stetho network interceptor sees each request only when it
		// goes to the network; restricting protocols to HTTP/1.1 keeps OkHttp from negotiating
		// HTTP/2.
		return new OkHttpClient.Builder().addInterceptor(new RequestInterceptor())
				.addNetworkInterceptor(new StethoInterceptor()).addInterceptor(new ResponseInterceptor())
				.cookieJar(cookieJar)
				.protocols(Collections.singletonList(Protocol.HTTP_1_1))
				.cache(new Cache(FileUtil.getCacheDir(context, "okhttp_cache"), 1024 * 1024 * 10))
				.build();
	}

	/**
	 * Maps a failure to a status and a user-facing message; with a null callback nothing happens,
	 * and the error is not logged either.
	 */
	public void dispatchError(Throwable e, BaseCallback callback) {
		if (callback == null) {
			return;
		}
		if (e instanceof ConnectException) {
			// A refused connection is reported as server-busy when the device has a network, and
			// otherwise as no network.
			callback.onError(ERROR_CONNECT,
					NetworkUtil.isNetworkConnected(context) ? context
							.getString(R.string.network_server_busy) : context
							.getString(R.string.network_unused_hint), null);
		} else if (e instanceof SocketTimeoutException) {
			callback.onError(ERROR_TIMEOUT, context
					.getString(R.string.network_slow_hint), null);
		} else if (e instanceof HttpException) {
			HttpException httpException = (HttpException) e;
			callback.onError(httpException.code(), replyMessage(httpException), null);
		} else if (e instanceof OKHttpException) {
			OKHttpException httpException = (OKHttpException) e;
			callback.onError(httpException.code(), httpException.message(), null);
		} else if(e instanceof UnknownHostException) {
			callback.onError(ERROR_UNKNOWN, "网络超时，请稍后重试！", null);
		} else {
			KLog.e(logTag, "其他网络请求错误:" + e.getMessage() + "||*******||" + e.getClass());
			// Any other error reaches the callback with ERROR_UNKNOWN and e.getMessage(), which
			// may be null.
			callback.onError(ERROR_UNKNOWN, e.getMessage(), null);
		}
	}

	/**
	 * The message of a refused reply's own body (its CommBean "message"), not the HTTP reason phrase
	 * ("Forbidden"); without one, the server-busy text.
	 */
	private String replyMessage(HttpException e) {
		try {
			// Reading errorBody() consumes it, so the body is unavailable afterwards; a null
			// response or body, non-JSON text, or a non-primitive "message" all throw and fall
			// back below.
			JsonObject reply = buildGson().fromJson(e.response().errorBody().string(), JsonObject.class);
			// Example: a body of {"message":"token expired"} returns "token expired";
			// {"message":null} or {} returns the server-busy text.
			if (reply != null && reply.has("message") && !reply.get("message").isJsonNull()) {
				return reply.get("message").getAsString();
			}
		} catch (Exception ignored) {
			// not a CommBean
		}
		return context.getString(R.string.network_server_busy);
	}

	private Action1<Throwable> errorHandler(BaseCallback callback) {
		return new Action1<Throwable>() {
			@Override
			public void call(Throwable e) {
				dispatchError(e, callback);
			}
		};
	}

	/**
	 * 原生接口访问（返回的是json字符串）
	 */
	public Subscription callOnMain(final MapCall<RawResponse> mapCall,
			final BaseCallback<String> callback, final String method) {
		Observable<String> obs = prepareString(method, mapCall);
		return obs.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<String>() {
					@Override
					public void call(String rawJson) {
						// Exceptions thrown by the callback are swallowed here, so a failing
						// onSuccess is never reported again through errorHandler as a network
						// error.
						try {
							callback.onSuccess(rawJson);
						} catch (Exception e) {
						}
					}
				}, errorHandler(callback));
	}

	public Subscription callOnMainDefault(final MapCall<RawResponse> mapCall,
			final BaseCallback<String> callback) {
		// The "Default" variants pass logTag as the method name, so newParams sees "ABaseApi".
		return callOnMain(mapCall, callback, logTag);
	}

	public Subscription callPlain(final MapCall<RawResponse> mapCall,
			final BaseCallback<String> callback, final String method) {
		// No subscribeOn or observeOn, so the callback runs on whatever thread the request
		// observable emits on, possibly the caller's.
		return prepareString(method, mapCall).subscribe(new Action1<String>() {
			@Override
			public void call(String rawJson) {
				try {
					callback.onSuccess(rawJson);
				} catch (Exception e) {
				}
			}
		}, errorHandler(callback));
	}

	public Subscription callJsonPlain(final JsonCall<RawResponse> jsonCall,
			final BaseCallback<String> callback, final String method) {
		return prepareJsonString(method, jsonCall).subscribe(new Action1<String>() {
			@Override
			public void call(String rawJson) {
				try {
					callback.onSuccess(rawJson);
				} catch (Exception e) {
				}
			}
		}, errorHandler(callback));
	}

	public Subscription callJsonOnMain(final JsonCall<RawResponse> jsonCall,
			final BaseCallback<String> callback, final String method) {
		Observable<String> obs = prepareJsonString(method, jsonCall);
		return obs.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<String>() {
					@Override
					public void call(String rawJson) {
						try {
							callback.onSuccess(rawJson);
						} catch (Exception e) {
						}
					}
				}, errorHandler(callback));
	}

	public Subscription callJsonOnMainDefault(final JsonCall<RawResponse> jsonCall,
			final BaseCallback<String> callback) {
		return callJsonOnMain(jsonCall, callback, logTag);
	}

	//=========================    以下是类型化接口访问（返回ApiResponse类型) ===================
	public <T extends ApiResponse> Subscription callWithMain(final MapCall<T> mapCall,
			final BaseCallback<T> callback, final String method) {
		return prepareTyped(method, mapCall).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<T>() {
					@Override
					public void call(T rsp) {
						// onSuccess and the callback share one try, so an exception from the hook
						// skips the caller's callback.
						try {
							onSuccess(rsp);
							callback.onSuccess(rsp);
						} catch (Exception e) {
						}
					}
				}, errorHandler(callback));
	}

	public <T extends ApiResponse> Subscription callJsonWithMain(final JsonCall<T> jsonCall,
			final BaseCallback<T> callback, final String method) {
		return prepareJsonTyped(method, jsonCall).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<T>() {
					@Override
					public void call(T rsp) {
						try {
							onSuccess(rsp);
							callback.onSuccess(rsp);
						} catch (Exception e) {
						}
					}
				}, errorHandler(callback));
	}

	public <T extends ApiResponse> Subscription callTyped(final MapCall<T> mapCall,
			final BaseCallback<T> callback, final String method) {
		return prepareTyped(method, mapCall).subscribe(new Action1<T>() {
			@Override
			public void call(T rsp) {
				try {
					onSuccess(rsp);
					callback.onSuccess(rsp);
				} catch (Exception e) {
				}
			}
		}, errorHandler(callback));
	}

	public <T extends ApiResponse> Subscription callJsonTyped(final JsonCall<T> jsonCall,
			final BaseCallback<T> callback, final String method) {
		return prepareJsonTyped(method, jsonCall).subscribe(new Action1<T>() {
			@Override
			public void call(T rsp) {
				try {
					onSuccess(rsp);
					callback.onSuccess(rsp);
				} catch (Exception e) {
				}
			}
		}, errorHandler(callback));
	}

	public <T extends ApiResponse> Subscription callTypedDefault(final MapCall<T> mapCall,
			final BaseCallback<T> callback) {
		// Delegates to the main-thread variant, so results arrive on the main thread even though
		// the name lacks "Main".
		return callWithMain(mapCall, callback, logTag);
	}

	public <T extends ApiResponse> Subscription callJsonTypedDefault(final JsonCall<T> jsonCall,
			final BaseCallback<T> callback) {
		return callJsonWithMain(jsonCall, callback, logTag);
	}

}
