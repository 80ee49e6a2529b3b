package com.g.bratanix.crypto;

import android.text.TextUtils;

import com.g.bratanix.crypto.http.HttpClient;
import com.g.bratanix.crypto.http.HttpConnection;
import com.g.bratanix.crypto.http.HttpResult;
import com.g.bratanix.crypto.http.HttpUtils;
import com.g.bratanix.crypto.http.TaskDispatcher;
import com.g.bratanix.util.Logger;
import com.g.bratanix.request.bean.ResponseBody;
import com.g.bratanix.request.bean.ResponseParser;
import com.g.bratanix.request.bean.ServiceInfo;
import com.g.bratanix.session.SdkConfig;

import java.util.Locale;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HostResolver extends BaseResolver{
    public static HttpClient httpClient;
    public static Stack<String> hostStack = new Stack<>();
    public static int requestCount = 0;
    public static long expireTime = -1;
    public static boolean dnsEnabled = true;
    public static HostResolver instance;
    public static HostResolver getInstance(){
        if(instance == null){
            synchronized (HostResolver.class) {
                if(instance == null){
                    instance = new HostResolver();
                }
            }
        }
        httpClient = HttpClient.getInstance();
        return instance;
    }
    @Override
    public final void request(final String url, final byte[] body, Callback callback) {
        TaskDispatcher.getInstance().submit(new HostRequestTask(this, url, body, callback));
    }

    public static void execute(Runnable task) {
        try {
            TaskDispatcher.getInstance().submit(task);
        } catch (Throwable e) {
            Logger.error(e.getLocalizedMessage());
        }
    }

    public static void restoreDefaults() {
        dnsEnabled = SdkConfig.getHostIps().length > 0;
        requestCount = 0;
    }

    public static void resetState() {
        restoreDefaults();
    }

    public static void notifyCallback(Callback callback, Exception exception) {
        if (callback != null) {
            callback.onFailure(exception == null ? createError("unknown exception") : exception);
        }
    }

    public static void notifyError(Callback callback, Exception exception) {
        notifyCallback(callback, exception);
    }

    public static HttpConnection.HttpException2 createError(String message) {
        return new HttpConnection.HttpException2(message);
    }

    public static void refreshHosts() {
        try {
            if (dnsEnabled) {
                // by server
                String[] hostIps = SdkConfig.getHostIps();
                hostStack = parseIpList(hostIps);
            } else {
                // by HTTP DNS
                HttpResult httpResult = HttpClient.get(
                SdkConfig.getHttpDnsUrl() + "?dn=" + CryptoUtil.encrypt("sdk.host.example") + "&ttl=1");

                if (httpResult.statusCode == 200) {
                    hostStack = parseHosts(HttpUtils.bytesToString(httpResult.body));
                }
            }
        } catch (HttpConnection.HttpException2 ignore) {
        }
    }

    public static boolean refreshKey(String url) {
        boolean ret = HttpUtils.isValid(SdkConfig.getRegisterCache());

        if (!ret) {
            // fetch key
            url += "/encryption/key/fetch";
            try {
                requestCount++;
                HttpResult httpResult = HttpClient.post(url, "application/json");

                if (httpResult.statusCode == 200) {
                    String responseBody = HttpUtils.bytesToString(httpResult.body);
                    ResponseBody body = ResponseBody.parse(responseBody);
                    if (body.code == 0) {
                        if (hostStack.isEmpty()) {
                            restoreDefaults();
                        }

                        ServiceInfo serviceInfo = ServiceInfo.parse(body.data);


                        if (serviceInfo.code == 0) {
                            ResponseParser parser = ResponseParser.parse(serviceInfo.data);
                            // update cache
                            boolean isServerReturnKeyValid = (!TextUtils.isEmpty(parser.sid)) && (!TextUtils.isEmpty(parser.etype))
                                    && (!TextUtils.isEmpty(parser.key));
                            if (isServerReturnKeyValid) {
                                Credential register = new Credential();
                                register.sid = parser.sid;
                                register.expireTime = System.currentTimeMillis() + parser.expiresIn;
                                register.etype = parser.etype;
                                register.key = parser.key;
                                String.format(Locale.getDefault(),
                                        "sid = %s,key = %s", parser.sid, parser.key);
                                SdkConfig.setRegisterCache(register);
                            }
                        }
                    }
                }
            } catch (HttpConnection.HttpException2 ignore) {
                // ignore
            }
            ret = HttpUtils.isValid(SdkConfig.getRegisterCache());
        }

        return ret;
    }

    public static Stack<String> parseIpList(String[] ipList) {
        Stack<String> hostStack = new Stack<>();

        // parse ips
        for (String ip : ipList) {
            if (!TextUtils.isEmpty(ip) && ip.length() >= 7) {
                if (ip.length() > 15) {
                    continue;
                }

                Pattern pattern = Pattern.compile(
                        "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}");
                Matcher matcher = pattern.matcher(ip);
                if (matcher.find()) {
                    hostStack.push(ip);
                }
            }
        }
        return hostStack;
    }

    public static Stack<String> parseHosts(String responseBody) {
        final Stack<String> hostStack = new Stack<>();
        final String hosts;
        try {
            hosts = CryptoUtil.decrypt(responseBody);
            if (!TextUtils.isEmpty(hosts)) {
                String[] splitParam = hosts.split(",");
                if (splitParam.length > 1) {
                    expireTime = System.currentTimeMillis() + Long.parseLong(splitParam[1]) * 1000;
                }

                if (splitParam.length > 0) {
                    // parse ips
                    hostStack.addAll(parseIpList(splitParam[0].split(";")));
                }
            }
        } catch (Exception ignore) {
            // ignore
        }
        return hostStack;
    }

    public static void popHost() {
        // has hosts
        if (hostStack.size() > 1) {
            hostStack.pop();

        } else if (hostStack.size() == 1) {
            // last host
            hostStack.pop();

            if (dnsEnabled && SdkConfig.isDnsEnabled()) {
                // try HTTP DNS
                dnsEnabled = false;
            } else {
                // restore init
                restoreDefaults();
            }
        }
    }

    public static boolean isDnsEnabled() {
        return dnsEnabled;
    }

    public static boolean disableDns() {
        return dnsEnabled = false;
    }

    public static int getRequestCount() {
        return requestCount;
    }

    public static int setRequestCount(int count) {
        return requestCount = count;
    }

    public static Stack getHostStack() {
        return hostStack;
    }

    public static long getExpireTime() {
        return expireTime;
    }

    public static void updateDnsEnabled(){
        dnsEnabled = SdkConfig.getHostIps().length > 0;
    }

}
