/*
 * Rewrites outgoing OkHttp requests according to a private "urlname" header, which is stripped
 * before anything is sent. intercept reads the header's first value and picks a target. For most
 * names it keeps path and query but swaps scheme, host and port for a base URL held in
 * ClipChecker, while "FullGetUrl" instead replaces the whole URL with the request's own url query
 * parameter. The "taohuitao" route also replaces the headers with a User-Agent from
 * getDefaultUserAgent, the user's tokens and a THTINFO value built by getHeadersBean, serialized
 * with Gson, encoded with NSRBase64 and passed through getValueEncoded. Requests without the
 * header pass through untouched.
 */
package com.evlaza.library_comres.utils;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.evlaza.library_comres.bean.HeaderBean;
import com.evlaza.library_comres.bean.HeadersBean;
import com.evlaza.library_comres.bean.THT_Location;
import com.evlaza.library_comres.bean.THT_User;
import com.google.gson.Gson;
import com.telrotro.andbase.utils.log.KLog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.ClipChecker;
import unnamed.ImageLoader;
import unnamed.UserDataManager;

public class MoreBaseUrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        HttpUrl httpUrl = oldRequest.url();
        //重建新的HttpUrl，需要重新设置的url部分
        Request.Builder builder = oldRequest.newBuilder();
        // headers() returns every value of that name; an absent header gives an empty list, which
        // falls through to sending the unchanged request at the end.
        List<String> urlnameList = oldRequest.headers("urlname");
        if (null != urlnameList && urlnameList.size() > 0) {
            // removeHeader drops all urlname values, so the routing marker never reaches the
            // server, even when several were set.
            builder.removeHeader("urlname");
            String urlname = urlnameList.get(0);//只取第一個
            if ("sounds".equals(urlname)) {
                HttpUrl newHttpUrl = HttpUrl.parse(ClipChecker.soundsBaseUrl);//替换url
                // Only scheme, host and port come from the base; path, query and fragment stay
                // from the original, so a base with its own path segment loses that segment.
                Request newRequest = builder
                        .url(httpUrl.newBuilder()
                                .scheme(newHttpUrl.scheme())
                                .host(newHttpUrl.host())
                                .port(newHttpUrl.port())
                                .build())
                        .build();
                return chain.proceed(newRequest);
            } else if ("taohuitao".equals(urlname)) {
                HeadersBean headersBean = getHeadersBean();
                THT_User tht_user = UserDataManager.getInstance().getUser();
                //TOKEN
                String token = "";
                String token2 = "";
                // A missing user or empty token leaves an empty string, so TOKEN and TOKEN2 are
                // always added, possibly blank.
                if (tht_user != null && !TextUtils.isEmpty(tht_user.token)) {
                    token = tht_user.token;
                }
                //TOKEN2
                if (tht_user != null && !TextUtils.isEmpty(tht_user.token2)) {
                    token2 = tht_user.token2;
                }
                //THTINFO
                String zTHTINFO = "";
                // If building or encoding fails, the error is logged and THTINFO goes out empty
                // rather than aborting the call.
                try {
                    zTHTINFO = getValueEncoded(NSRBase64.encodeToString(new Gson().toJson(headersBean)));
                } catch (Exception e) {
                    KLog.e("MoreBaseUrlInterceptor - getValueEncoded", e);
                }
                Headers newHeaders = new Headers.Builder()
                        .add("User-Agent", getDefaultUserAgent())
                        .add("THTINFO", zTHTINFO)
                        .add("TOKEN", token)
                        .add("TOKEN2", token2)
                        .build();
                HttpUrl newHttpUrl = HttpUrl.parse(ClipChecker.mainBaseUrl);//替换url
                Request newRequest = builder
                        .url(httpUrl.newBuilder()
                                .scheme(newHttpUrl.scheme())
                                .host(newHttpUrl.host())
                                .port(newHttpUrl.port())
                                .build())
                        .build();
                // headers(newHeaders) replaces the whole header set, so after this only
                // User-Agent, THTINFO, TOKEN and TOKEN2 remain and any headers the caller set are
                // dropped.
                Request resultRequest = newRequest.newBuilder().removeHeader("User-Agent").headers(newHeaders).build();
                return chain.proceed(resultRequest);
            } else if ("TaoBaoH5Api".equals(urlname)) {
                HttpUrl newHttpUrl = HttpUrl.parse(ClipChecker.taoBaoH5BaseUrl);//域名替换url
                Request newRequest = builder
                        .url(httpUrl.newBuilder()
                                .scheme(newHttpUrl.scheme())
                                .host(newHttpUrl.host())
                                .port(newHttpUrl.port())
                                .build())
                        .build();
                return chain.proceed(newRequest);
            } else if ("FullGetUrl".equals(urlname)) {
                // queryParameter returns the decoded value of the first url parameter, or null
                // when absent, which the isEmpty check routes to the unchanged request.
                String toString = httpUrl.queryParameter("url");
                if (!TextUtils.isEmpty(toString)) {
                    HttpUrl newHttpUrl = HttpUrl.parse(toString);//完整的请求路径替换
                    Request newRequest = oldRequest;
                    // parse yields null for text that is not an http or https URL; then the
                    // original request is sent as it was.
                    if (newHttpUrl != null)
                        newRequest = builder.url(newHttpUrl).build();
                    return chain.proceed(newRequest);
                } else {
                    return chain.proceed(oldRequest);
                }
            } else {
                // Any other urlname value lands here: the request goes to defaultBaseUrl and, as
                // in the taohuitao branch, its headers are replaced wholesale by these three fixed
                // ones.
                Headers newHeaders = new Headers.Builder()
                        .add("Accept", "application/vnd.api.v1+json")
                        .add("X-Api-Key", "YOUR_API_KEY")
                        .add("Content-Type-Key", "application/json")
                        .build();

                HttpUrl newHttpUrl = HttpUrl.parse(ClipChecker.defaultBaseUrl);//替换url
                Request newRequest = builder
                        .url(httpUrl.newBuilder()
                                .scheme(newHttpUrl.scheme())
                                .host(newHttpUrl.host())
                                .port(newHttpUrl.port())
                                .build())
                        .build();

                Request resultRequest = newRequest.newBuilder().removeHeader("User-Agent").headers(newHeaders).build();

                return chain.proceed(resultRequest);
            }
        } else {
            return chain.proceed(oldRequest);
        }
    }


    /**
     * Joins stored device, app and network fields with underscores into the HeadersBean sections.
     * For example appid a, version 1, empty appuid, tbuid t, sdk 2 and no signed-in user give an
     * app value of a_1_0_t_2; a user with tht_uid u appends _u.
     */
    public static HeadersBean getHeadersBean() {

        HeaderBean storagedHeaderBean = UserDataManager.getInstance().getHeaderBean();
        THT_Location tht_location = UserDataManager.getInstance().getLocation();
        THT_User user = UserDataManager.getInstance().getUser();//获取当前用户
        String le = "";
        if (user != null && !TextUtils.isEmpty(user.tht_uid)) {
            le = "_" + user.tht_uid;
        }
        HeadersBean headersBean = new HeadersBean();
        //app参数
        headersBean.setApp(storagedHeaderBean.getAppid() + "_" + storagedHeaderBean.getAppversion() + "_"
                + (TextUtils.isEmpty(storagedHeaderBean.getAppuid()) ? "0" : storagedHeaderBean.getAppuid()) + "_"
                + (TextUtils.isEmpty(storagedHeaderBean.getTbuid()) ? "0" : storagedHeaderBean.getTbuid()) + "_"
                + storagedHeaderBean.getSdkversion() + le);
        //os参数
        headersBean.setOs(storagedHeaderBean.getPlatform() + "_" + storagedHeaderBean.getOsversion() + "_"
                + storagedHeaderBean.getChannel() + "_" + storagedHeaderBean.getUa());
        //reso参数
        headersBean.setReso(storagedHeaderBean.getResolution() + "_" + storagedHeaderBean.getScale());
        //net参数
        headersBean.setNet(storagedHeaderBean.getNet() + "_" + (TextUtils.isEmpty(storagedHeaderBean.getOp()) ? "无SIM卡" : storagedHeaderBean.getOp()));
        //dev参数
        String id = storagedHeaderBean.getId();
        headersBean.setDev(storagedHeaderBean.getMac() + "_" + storagedHeaderBean.getImei() + "_"
                + storagedHeaderBean.getIdfa() + "_" + id + "_" + storagedHeaderBean.getSource());
        //pos参数
        if (tht_location != null)
            headersBean.setPos(tht_location.longitude + "_" + tht_location.latitude + "_" + tht_location.citycode);
        // pos is only set when a location is stored; otherwise it is left unset.
        return headersBean;
    }


    //网络内容进行UTF-8转码
    public static String getValueEncoded(String value) throws UnsupportedEncodingException {
        // A null input yields the four-letter text null, not an empty string.
        if (value == null) {
            return "null";
        }
        String encoded = "";
        encoded = value.replace("\n", "");
        int j = encoded.length();
        for (int i = 0; i < j; i++) {
            char charAt = encoded.charAt(i);
            // Any char with code 31 or below or 127 and above triggers URL-encoding of the whole
            // string once, then the scan stops; e.g. a tab (9) in a<tab>b gives a%09b. Printable
            // ASCII comes back with only newlines removed.
            if (31 >= charAt || charAt >= 127) {
                encoded = URLEncoder.encode(encoded, "UTF-8");
                break;
            }
        }
        return encoded;
    }

    /**
     * 需要注意的是，获取默认的 User-Agent 字符串，该方法只能在 Android 4.2 及以上使用。
     */
    public static String getDefaultUserAgent() {
        String userAgent = "";
        // WebSettings.getDefaultUserAgent exists from API 17; below that the User-Agent header is
        // sent with an empty value.
        if (Build.VERSION.SDK_INT >= 17) {
            userAgent = WebSettings.getDefaultUserAgent(ImageLoader.getContext());
        }
        return userAgent;
    }

}
