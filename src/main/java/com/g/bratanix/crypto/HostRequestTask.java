package com.g.bratanix.crypto;

import android.text.TextUtils;

import com.g.bratanix.crypto.http.HttpClient;
import com.g.bratanix.crypto.http.HttpConnection;
import com.g.bratanix.crypto.http.HttpResult;
import com.g.bratanix.crypto.http.HttpUtils;
import com.g.bratanix.request.bean.ResponseBody;
import com.g.bratanix.session.SdkConfig;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public final class HostRequestTask implements Runnable{
    public final HostResolver resolver;
    public final String url;
    public final byte[] body;
    public final Callback callback;

    public HostRequestTask(HostResolver resolver, String url, byte[] body, Callback callback) {
        this.resolver = resolver;
        this.url = url;
        this.body = body;
        this.callback = callback;
    }
    @Override
    public final void run() {
        try {
            String url = this.url;
            byte[] body = this.body;
            Callback callback = this.callback;

            if (SdkConfig.getHostRetryCount() <= resolver.getRequestCount()) {
                // server hosts exhausted ?
                if (resolver.isDnsEnabled() && resolver.getHostStack().empty()) {
                    resolver.refreshHosts();

                    if (resolver.getHostStack().empty()) {
                        // disable dns if empty
                        resolver.disableDns();
                    }
                }

                if (!resolver.isDnsEnabled()) {
                    long nowTime = System.currentTimeMillis();
                    // dns has been expired ?
                    if (!resolver.getHostStack().empty() && nowTime > resolver.getExpireTime()) {
                        resolver.getHostStack().clear();
                    }

                    // check HTTP DNS
                    if (SdkConfig.isDnsEnabled() && resolver.getRequestCount() > 0 && resolver.getHostStack().isEmpty()) {
                        resolver.refreshHosts();

                        if (resolver.getHostStack().empty()) {
                            // restore init
                            resolver.resetState();
                        }
                    }
                }
            }

            if (!resolver.getHostStack().empty()) {
                String hostUrl = HttpUtils.buildUrl(url, (String) resolver.getHostStack().peek());

                URL uri = new URL(url);
                String protocol = uri.getProtocol();
                StringBuilder target = new StringBuilder();
                target.append(protocol).append("://").append(uri.getAuthority());
                url = url.replace(target.toString(), hostUrl);
            }

            if (SdkConfig.isHttpEncrypt()) {
                String host = SdkConfig.getFetchKeyHost();

                // check key fetch url, mk sure it's valid
                if (!resolver.refreshKey(resolver.hostStack.empty() ? host :
                        HttpUtils.buildUrl(SdkConfig.getFetchKeyHost(), resolver.hostStack.peek()))) {
                    resolver.popHost();
                    resolver.notifyCallback(callback, resolver.createError("fetch key failed"));
                    return;
                }
            }

            // body size check
            if (HttpUtils.isBodyTooLarge(body)) {
                if (callback != null) {
                    resolver.notifyCallback(callback, resolver.createError("request body is over 200k"));
                }
                return;
            }

            try {
                Map<String, String> customHeaders = new HashMap<>();
                Credential credential;

                AesStreamInterceptor interceptor = null;
                if (SdkConfig.isHttpEncrypt()) {
                    credential = SdkConfig.getRegisterCache();
                    customHeaders.put("sid", credential.sid);
                    customHeaders.put("etype", credential.etype);
                    interceptor = new AesStreamInterceptor();
                }

                HttpResult httpResult = HttpClient.request(url, body, customHeaders, interceptor,
                    SdkConfig.isHttpEncrypt() ? "application/octet-stream"
                        : "application/json");

                if (httpResult.statusCode == 200) {
                    String response = HttpUtils.bytesToString(httpResult.body);

                    if (!TextUtils.isEmpty(response)) {
                        ResponseBody responseBody = ResponseBody.parse(response);
                        if (callback != null) {
                            callback.onSuccess(responseBody.data);
                        }

                        // restore host
                        if (resolver.hostStack.isEmpty()) {
                            resolver.restoreDefaults();
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailure(10007);
                        }
                        resolver.requestCount++;
                        resolver.popHost();
                    }
                } else {
                    // update time
                    if (httpResult.statusCode == 401) {
                        credential = SdkConfig.getRegisterCache();
                        credential.expireTime = -1;
                        SdkConfig.setRegisterCache(SdkConfig.getRegisterCache());
                    }

                    resolver.requestCount++;
                    resolver.popHost();
                    resolver.notifyCallback(callback, resolver.createError("response code = " + httpResult.statusCode));
                }
            }catch (HttpConnection.HttpException2 error) {
                resolver.requestCount++;
                resolver.popHost();
                resolver.notifyCallback(callback, error);
            }

        } catch (Exception error) {
            resolver.setRequestCount(resolver.getRequestCount() + 1);
            resolver.notifyError(this.callback, error);
        }
    }
}
