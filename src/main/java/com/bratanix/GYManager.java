/*
 * Serves as the SDK's public entry point, a lazily created singleton that mostly forwards to
 * shared singletons and static state in SdkConfig. init must come first, because it stores the
 * application context and app id that later calls read back from SdkConfig. The carrier login path
 * runs ePreLogin, then eAccountLogin, which stops unless TokenCache holds a valid entry for the
 * manager's carrier type and otherwise hands off to OneLoginHelper or to ELoginActivity. The
 * verification calls check their input, wrap the caller's callback, record per-session values in
 * SdkConfig and pass the work to RequestManager. eAccountLogin, cancelELogin and the view and page
 * helpers all read and reset the same fields on CarrierAuthManager.
 */
package com.bratanix;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.g.bratanix.carrierauth.AuthPageListener;
import com.g.bratanix.carrierauth.AuthSession;
import com.g.bratanix.carrierauth.CarrierAuthManager;
import com.g.bratanix.carrierauth.ELoginThemeConfig;
import com.g.bratanix.carrierauth.LogUploader;
import com.g.bratanix.carrierauth.OneLoginResultListener;
import com.g.bratanix.carrierauth.PreLoginCallback;
import com.g.bratanix.carrierauth.TaskExecutor;
import com.g.bratanix.carrierauth.TokenCache;
import com.g.bratanix.carrierauth.VerifyTokenCallback;
import com.g.bratanix.event.Event;
import com.g.bratanix.event.EventBus;
import com.g.bratanix.request.CheckRegisterCallback;
import com.g.bratanix.request.NonSenseVerifyTask;
import com.g.bratanix.request.TokenValidateCallback;
import com.g.bratanix.request.PicVerifyTask;
import com.g.bratanix.request.RequestManager;
import com.g.bratanix.session.EventReporter;
import com.g.bratanix.session.ResultDispatcher;
import com.g.bratanix.session.SdkBootstrap;
import com.g.bratanix.session.SdkConfig;
import com.g.bratanix.util.DeviceInfo;
import com.g.bratanix.util.Logger;
import com.g.bratanix.view.ELoginActivity;
import com.geetest.onelogin.OneLoginHelper;
import com.getui.gtc.entity.Ie;

import java.util.Locale;

/**
 * SDK 对外统一入口（单例）。
 */
public class GYManager {

    /** 业务状态码及提示信息。 */
    public class MSG {
        /**
         * The 3000x codes are the ones the carrier login methods below pass to checkEnvironment
         * and reportError: 30005 for preLogin, 30006 for eLogin and 30007 for getAccessCode.
         */
        public static final int E_GET_PHONE_VERIFY_ACCESSCODE_FAIL = 30007;
        public static final String _GET_PHONE_VERIFY_ACCESSCODE_FAIL_MSG = "获取本机号码校验token失败";
        public static final int E_VERIFY_SUCCESS = 30000;
        public static final String E_VERIFY_SUCCESS_MSG = "登录成功";
        public static final int E_VERIFY_UNENABLE = 30001;
        public static final String E_VERIFY_UNENABLE_MSG = "当前网络环境不适合执行该操作";
        public static final int E_SWITCH_ACCOUNT = 30002;
        public static final String E_SWITCH_ACCOUNT_MSG = "用户点击了切换账号";
        public static final int E_CANCEL = 30003;
        public static final String E_CANCEL_MSG = "用户关闭验证界面";
        public static final int E_LOGIN_OTHER_ERROE = 30004;
        public static final String E_LOGIN_OTHER_ERROE_MSG = "其他错误";
        public static final int E_PRELOGIN_FAIL = 30005;
        public static final String E_PRELOGIN_FAIL_MSG = "预登录失败";
        public static final String E_PRELOGIN_SUCCESS_MSG = "预登录成功";
        public static final int E_VERIFY_FAIL = 30006;
        public static final String E_VERIFY_FAIL_MSG = "一键登录失败";
        public static final String E_LOGIN_AUTH_CONFIG_IS_EMPTY = "authConfig 为空";
        public static final int APPID_EMPTY_ERROR = 10014;

        public static final String APPID_EMPTY_ERROR_MSG = "APPID 为空";

        public static final int SDK_INIT_SUCCESS  = 10000;

        public static final String SDK_INIT_SUCCESS_MSG  = "初始化成功";

        public static final int SDK_INIT_FAILED  = 10001;

        public static final String SDK_INIT_FAILED_MSG  = "初始化失败";

        public static final int SDK_NOT_INIT  = 10002;

        public static final String SDK_NOT_INIT_MSG  = "未初始化";

        public static final int VERIFY_PHONE_IS_EMPTY  = 10003;

        public static final String VERIFY_PHONE_IS_EMPTY_MSG  = "手机号有误";

        public static final int VERIFY_TYPE_IS_EMPTY  = 10004;

        public static final String VERIFY_TYPE_IS_EMPTY_MSG  = "验证类型为空";

        public static final int VERIFY_CODE_IS_EMPTY  = 10005;

        public static final String VERIFY_CODE_IS_EMPTY_MSG  = "验证码为空";

        public static final int HTTP_EXCEPTION  = 10006;

        public static final String HTTP_EXCEPTION_MSG  = "网络请求异常";

        public static final int HTTP_RESULT_EMPTY  = 10007;

        public static final String HTTP_RESULT_EMPTY_MSG  = "未知错误";

        public static final int HTTP_PARSE_ERROR  = 10008;

        public static final String HTTP_PARSE_ERROR_MSG  = "未知错误";

        public static final int VERIFY_SMS_TYPE_IS_EMPTY  = 10009;

        public static final String VERIFY_SMS_TYPE_IS_EMPTY_MSG  = "短信类型为空";

        public static final int VERIFY_FREQUENCY_ERROR_MINUTELY  = 10010;

        public static final String VERIFY_FREQUENCY_ERROR_MINUTELY_MSG  = "请求过快，请稍后再试";

        public static final int VERIFY_FREQUENCY_ERROR_DAILY_1  = 10011;

        public static final String VERIFY_FREQUENCY_ERROR_DAILY_1_MSG  = "今日验证次数超限";

        public static final int VERIFY_MISS_CORE_LIBRARY = 10012;

        public static final String VERIFY_MISS_CORE_LIBRARY_MSG = "缺少核心依赖库";

        public static final int RECEIVER_PARSE_ERROR = 10013;

        public static final String RECEIVER_PARSE_ERROR_MSG = "未知错误";

        public static final int SDK_INVOKE_ERROR = 10015;

        public static final String SDK_INVOKE_ERROR_MSG = "接口调用异常";

        public static final int ALL_CLOUD_VERIFY_SUCCESS  = 20001;

        public static final int ALL_SMS_VERIFY_SUCCESS  = 20003;

        public static final int CLOUD_NOT_PASS_SMS_SEND_SUCCESS  = 20002;

        public static final int CLOUD_VERIFY_SUCCESS  = 21001;

        public static final int CLOUD_VERIFY_FAILED  = 90001;

        public static final String CLOUD_VERIFY_FAILED_MSG  = "云验证失败";

        public static final int CLOUD_VERIFY_FAILED2  = 90004;

        public static final int CLOUD_VERIFY_FAILED3  = 90005;

        public static final int SMS_SEND_FAILED  = 90003;

        public static final int SMS_SEND_SUCCESS  = 22001;

        public static final int CLOUD_NOT_PASS_SMS_SEND_FAILED  = 90006;

        public static final String CLOUD_NOT_PASS_SMS_SEND_FAILED_MSG  = "云验证失败，发送短信失败";

        public static final int SMS_VERIFY_SUCCESS  = 22002;

        public static final int SMS_VERIFY_FAILED  = 90002;

        public static final int PIC_VERIFY_SUCCESS = 27001;
        public static final int PIC_VERIFY_CANCEL = 10015;
        public static final int PIC_READY = 10016;

        public static final int SMS_GET_SUCCESS  = 11000;

        public static final int REGISTER_SUCCESS = 29001;

        public static final int REGISTER_INFO_UPDATE_REQUEST_SUCCESS = 29002;

        public static final String REGISTER_INFO_UPDATE_REQUEST_SUCCESS_MSG = "初始化成功";

        public static final int GYUID_RECEIVED = 29003;

        public static final int NONSENSE_VERIFY_SUCCESS = 28001;
        public static final int NONSENSE_VERIFY_FAILED = 28002;

        public static final int SDK_GYUID_INVALID = 40009;

        public static final int ELOGIN_GET_PN_FAILED = 40047;

    }

    /** 当前组件版本号。 */
    public String getVersion() {
        // Same literal as SdkInfo.getSdkVersion; the two are separate strings, so a version change
        // must update both.
        return "GY-1.6.0.0";
    }

    /** 验证方式枚举。 */
    public enum VerifyType {
        /** 云验证 */
        CLOUD("1"),
        /** 短信验证 */
        SMS("2"),
        /** 云验证 + 短信验证 */
        CLOUDSMS("0"),
        /** 无感知验证 */
        NONSENSE("3");
        /**
         * The string sent for this type; verify compares these strings, so CLOUD ("1") is the only
         * type allowed an empty extra.
         */
        public String type;

        VerifyType(String type) {
            this.type = type;
        }

        public final String value() {
            return type;
        }

    }

    /** SDK 标识信息。 */
    public static class SdkInfo {
        public static final int GTC_GYDC = 3;

        private int getSdkId() {
            return GTC_GYDC;
        }

        private String getSdkVersion() {
            return "GY-1.6.0.0";
        }

        /**
         * Returns whatever init stored through SdkConfig.setAppIdValue, so it reflects init having
         * run.
         */
        private String getSdkAppId() {
            return SdkConfig.getAppIdValue();
        }

        private Ie getIe(int sdkId) {
            return null;
        }
    }

    public static GYManager instance;

    public static GYManager getInstance() {
        // Double-checked: the outer test skips the lock once the instance exists, and the inner
        // test keeps two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (GYManager.class) {
                if (instance == null) {
                    instance = new GYManager();
                }
            }
        }
        return instance;
    }

    /** 设置是否仅使用一键登录功能 */
    public void setOnlyUseELogin(boolean onlyUseELogin) {
        // This writes the same flag that useStrictModel sets to true, so whichever of the two
        // calls runs last decides its value.
        SdkConfig.setServiceStarted(onlyUseELogin);
    }
    /**
     * 预登录--注意：只有预登录成功后才能调一键登录
     *
     * @param timeout 超时时间
     * @param callBack 回调接口
     */

    public void ePreLogin(int timeout,final GyCallBack callBack) {
        CarrierAuthManager manager = CarrierAuthManager.getInstance();
        AuthCallback callback = new AuthCallback(callBack);
        // Both guards are handed the wrapped callback, so any failure report comes from them; this
        // method stays silent when either returns false, and && skips the environment check when
        // the core library is absent.
        if (CarrierAuthManager.isCoreLibAvailable(callback)
                && manager.checkEnvironment(SdkConfig.getContext(), 30005, "preLogin", callback)) {
            // The pre-login runs on TaskExecutor, so ePreLogin returns before it finishes and the
            // result can only reach the caller through the AuthCallback given to PreLoginCallback.
            TaskExecutor.getInstance().execute(new PreLoginCallback(manager, timeout, callback));
        }
    }

    /** 设置一键登录调试开关 */
    public void setELoginDebug(boolean debug) {
        CarrierAuthManager.getInstance().debugEnabled = debug;
    }
    /**
     * 获取pn和token 用来校验本机号码
     *
     * @param timeout  超时时间
     * @param callBack 回调接口
     */
    public void getVerifyToken(String appId,int timeout,final GyCallBack callBack) {
        CarrierAuthManager manager = CarrierAuthManager.getInstance();
        AuthCallback callback = new AuthCallback(callBack);
        // Same guard pattern as ePreLogin, under code 30007; the appId argument goes to
        // VerifyTokenCallback as given, not the one init stored in SdkConfig.
        if (CarrierAuthManager.isCoreLibAvailable(callback)
                && manager.checkEnvironment(SdkConfig.getContext(), 30007, "getAccessCode", callback)) {
            TaskExecutor.getInstance().execute(new VerifyTokenCallback(manager, appId, timeout, callback));
        }
    }
    /**
     * 一键登录（需要预登录成功）
     * @param config 一键登录配置参数
     * @param callBack  回调接口
     */

    public void eAccountLogin(ELoginThemeConfig config, final GyCallBack callBack) {
        CarrierAuthManager manager = CarrierAuthManager.getInstance();
        // Set before any check, so the timestamp marks the start of the whole attempt, including a
        // rejected one.
        manager.startTime = System.currentTimeMillis();
        // A fresh session replaces any earlier one on the shared manager; the failure paths below
        // and cancelELogin all read or clear this same field.
        manager.session = new AuthSession(callBack);
        if (CarrierAuthManager.isCoreLibAvailable(manager.session)
                && manager.checkEnvironment(SdkConfig.getContext(), 30006, "eLogin", manager.session)) {
            // Without a valid cached entry for the current carrierType, the session gets 30006
            // with detail -20104, the failure is logged through LogUploader, and nothing else
            // happens.
            if (!TokenCache.SingletonHolder.getInstance().isEntryValid(manager.carrierType)) {
                CarrierAuthManager.reportError(manager.session, 30006, "-20104", "没有预登录或者预登录失效");
                LogUploader.logELogin(false, Integer.valueOf(-20104), "", "没有预登录或者预登录失效");
                return;
            }
            // This process id goes to OneLoginResultListener and is also included in the failure
            // log in the catch below.
            String preLoginResult = TokenCache.SingletonHolder.getInstance().getProcessId(manager.carrierType);
            try {
                // 运营商类型 2、3 走自有授权页，其余走 OneLogin
                if (manager.carrierType != 3 && manager.carrierType != 2) {
                    try {
                        // Views queued by addRegisterViewConfig are handed to OneLoginHelper and
                        // then cleared, so each login needs them added again; a failure here is
                        // only logged and the login still goes ahead.
                        if (manager.themeMap != null && !manager.themeMap.isEmpty()) {
                            for (String id : manager.themeMap.keySet()) {
                                OneLoginHelper.with().addOneLoginRegisterViewConfig(id, manager.themeMap.get(id));
                            }
                            manager.themeMap.clear();
                        }
                    } catch (Throwable throwable) {
                        Logger.log("设置自定义控件失败:" + throwable);
                    }
                    // OneLoginHelper is initialised right before requestToken on this branch, so
                    // that path does not rely on an earlier initELogin call.
                    CarrierAuthManager.initOneLogin();
                    OneLoginHelper.with().requestToken(CarrierAuthManager.convertThemeConfig(config),
                            new OneLoginResultListener(manager, preLoginResult));
                    return;
                }
                // The theme config is not passed to ELoginActivity.start, so it is left on the
                // shared manager, where cancelELogin resets it.
                manager.themeConfig = config;
                ELoginActivity.start(SdkConfig.getContext(), manager.session);
            } catch (Throwable throwable) {
                // A throw from either branch ends here: the session, if still set, gets 10015, and
                // the failure is logged with the process id and the exception text.
                Logger.log("eLogin:" + throwable);
                AuthCallback session = manager.session;
                if (session != null) {
                    session.onFail(10015, "接口调用异常");
                }
                LogUploader.logELogin(false, Integer.valueOf(10015), preLoginResult, throwable.toString());
            }
        }
    }
    /** 设置授权页回调监听 */
    public void setAuthPageListener(AuthPageListener authPageListener) {
        CarrierAuthManager.getInstance().listener = authPageListener;
    }

    /** 判断预登录结果是否有效 */
    public boolean isPreLoginResultValid() {
        CarrierAuthManager manager = CarrierAuthManager.getInstance();
        // This detects the carrier type anew, whereas eAccountLogin checks the manager's stored
        // carrierType, so the two answers can differ when those values differ.
        return TokenCache.SingletonHolder.getInstance().isEntryValid(manager.detectCarrierType());
    }

    /** 判断一键登录初始化是否成功 */
    public boolean isELoginInitSuccess() {
        CarrierAuthManager.getInstance();
        return CarrierAuthManager.isOneLoginInitSuccess();
    }

    /** 判断隐私协议条款是否已被用户勾选 */
    public boolean isPrivacyChecked() {
        return CarrierAuthManager.getInstance().isPrivacyChecked2();
    }

    /** 关闭授权页 */
    public void finishAuthActivity() {
        CarrierAuthManager manager = CarrierAuthManager.getInstance();
        try {
            // Both pages are closed because a login may be showing either the OneLoginHelper page
            // or the stored authPage; all errors are swallowed, and a throw from the first call
            // skips the second.
            OneLoginHelper.with().dismissAuthActivity();
            if (manager.authPage != null) {
                manager.authPage.finish();
            }
        } catch (Throwable ignored) {
        }
    }

    /** 停止loading */
    public void stopLoading() {
        CarrierAuthManager manager = CarrierAuthManager.getInstance();
        try {
            // Same pattern as finishAuthActivity: a throw from OneLoginHelper skips stopping the
            // stored authPage, and errors never reach the caller.
            OneLoginHelper.with().stopLoading();
            if (manager.authPage != null) {
                manager.authPage.stopLoading();
            }
        } catch (Throwable ignored) {
        }
    }

    /** 初始化一键登录 */
    public void initELogin() {
        CarrierAuthManager.getInstance();
        // With a null callback, a missing core library is not reported to anyone; the method just
        // does nothing.
        if (CarrierAuthManager.isCoreLibAvailable((AuthCallback) null)) {
            try {
                CarrierAuthManager.initOneLogin();
                CarrierAuthManager.initOneLogin();
            } catch (Throwable throwable) {
                Logger.log(throwable.getLocalizedMessage());
            }
        }
    }

    /** 获取gyuid */
    public String getGyUid() {
       return  SdkConfig.getGyuidValue();
    }

    /** 获取appId */
    public String getAppid() {
        SdkBootstrap.getInstance();
        // This reads SdkBootstrap.getAppId, not the SdkConfig value that init stored and SdkInfo
        // returns.
        return SdkBootstrap.getAppId();
    }

    /** 取消获取校验token */
    public void cancelGetVerifyToken() {
        CarrierAuthManager.getInstance();
        CarrierAuthManager.cancelOnePass();
    }

    /** 添加自定义控件 */
    public void addRegisterViewConfig(String id, AuthRegisterViewConfig viewConfig) {
        CarrierAuthManager manager = CarrierAuthManager.getInstance();
        try {
            // Views are only queued on themeMap here; eAccountLogin registers and clears them on
            // its OneLoginHelper branch, and cancelELogin also clears them. A repeated id replaces
            // the earlier view.
            if (!TextUtils.isEmpty(id) && viewConfig != null) {
                manager.themeMap.put(id, viewConfig);
                return;
            }
            Logger.log("id或viewConfig为空");
        } catch (Throwable ignored) {
        }
    }

    /** 设置渠道标识 */
    public void setChannel(String channel) {
        SdkConfig.setAppSecret(channel);
    }

    /** 设置调试模式 */
    public void setDebug(boolean flag) {
        SdkBootstrap.getInstance();
        SdkBootstrap.setInitFlag(flag);
    }

    /** 取消一键登录 */
    public void cancelELogin() {
        CarrierAuthManager manager = CarrierAuthManager.getInstance();
        try {
            // The old session's callBack is detached before the session is dropped, so code still
            // holding that session no longer reaches the caller through that field.
            if (manager.session != null) {
                manager.session.callBack = null;
            }
            // The remaining fields are reset so the next eAccountLogin starts from a clean
            // manager.
            manager.session = null;
            manager.themeConfig = null;
            manager.themeMap.clear();
            manager.authPage = null;
            manager.listener = null;
        } catch (Throwable ignored) {
        }
    }

    /** 初始化 SDK */
    public void init(Context context) {
        if (context == null) {
            return;
        }
        Logger.log("init sdk");
        SdkBootstrap bootstrap = SdkBootstrap.getInstance();
        // Only the application context is kept, so storing it in static SdkConfig does not hold on
        // to an Activity.
        Context applicationContext = context.getApplicationContext();
        // The try covers all setup; any throw ends init silently, with no event sent.
        try {
            if (SdkBootstrap.canInit(applicationContext)) {
                SdkConfig.setContext(applicationContext);
                SdkConfig.setAppIdValue(SdkBootstrap.loadAppId());
                Logger.log("initCtSdk sdk appid:" + SdkConfig.getAppIdValue());
                // Setup runs only while no gyuid has been requested; once isGyuidRequested returns
                // true, calling init again does nothing.
                if (!SdkConfig.isGyuidRequested()) {
                    if (!TextUtils.isEmpty(SdkConfig.getAppIdValue())) {
                        SdkConfig.setDeviceId(DeviceInfo.getDeviceId());
                        ResultDispatcher dispatcher = ResultDispatcher.getInstance();
                        // The dispatcher is registered before the core-library check, so it is
                        // already registered in both outcomes below.
                        EventBus.getDefault().register(dispatcher);
                        // With the core library present: the service starts if enabled,
                        // RequestManager gets the context, InitThread starts, and init returns at
                        // once without waiting for that thread.
                        if (SdkBootstrap.hasCoreLibrary()) {
                            Logger.log("bratanix core run");
                            if (SdkConfig.isServiceEnabled()) {
                                SdkBootstrap.startService(applicationContext);
                            }
                            RequestManager.getInstance();
                            RequestManager.setAppContext(SdkConfig.getContext());
                            // InitThread is an inner class of SdkBootstrap, so it is created
                            // through the bootstrap instance.
                            bootstrap.new InitThread().start();
                            // This reports the same value as MSG.SDK_INIT_SUCCESS, but as a
                            // string.
                            EventReporter.report("10000");
                            return;
                        }
                        // Without the core library, the only outcome is event 10012 with the
                        // VERIFY_MISS_CORE_LIBRARY message; RequestManager and InitThread are
                        // never set up.
                        Event missingCoreEvent = Event.create(10012,
                                GYResponse.obtain(false, 10012, "缺少核心依赖库"));
                        ResultDispatcher.getInstance();
                        ResultDispatcher.sendEvent(missingCoreEvent);
                        return;
                    }
                    // An empty app id stops setup before the device id is stored or the dispatcher
                    // is registered.
                    Event emptyAppIdEvent = Event.create(10014,
                            GYResponse.obtain(false, 10014, "APPID 为空"));
                    ResultDispatcher.getInstance();
                    ResultDispatcher.sendEvent(emptyAppIdEvent);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /** 启用严格模式 */
    public void useStrictModel() {
        // Besides marking the config as loaded, this sets the same flag as setOnlyUseELogin to
        // true.
        SdkConfig.markConfigLoaded();
        SdkConfig.setServiceStarted(true);
    }

    /** 无感知验证 */
    @Deprecated
    public void nonSenseVerify(String phone, String verifyType, final String timeoutMs, final Activity context) {
        // Uses the defaults: the loading block is shown and no callback is given.
        nonSenseVerify(phone,verifyType,timeoutMs,context, true, null);
    }

    /** 图片验证 */
    @Deprecated
    public void picVerify(final Activity context, String timeoutMs) {
        // Uses the same defaults as the deprecated nonSenseVerify: loading shown, no callback.
        picVerify(context, timeoutMs, true, null);
    }

    /** 检测登录 */
    @Deprecated
    public void checkLogin(CheckBuilder checkBuilder,CheckCallBack callback) {
        RequestManager manager = RequestManager.getInstance();
        // The old CheckCallBack is adapted by wrapping it in CheckRegisterCallback; the GyCallBack
        // overload below passes its callback through unwrapped.
        manager.checkLogin(checkBuilder, new CheckRegisterCallback(manager, callback));
    }

    /** 检测注册 */
    @Deprecated
    public void checkRegister(CheckBuilder checkBuilder,CheckCallBack callback) {
        RequestManager requestManager = RequestManager.getInstance();
        // Like checkLogin, but sent through dispatchCheck, with the same CheckRegisterCallback
        // wrapping.
        requestManager.dispatchCheck(checkBuilder, new CheckRegisterCallback(requestManager, callback));
    }

    /** 按指定验证方式验证手机号 */
    @Deprecated
    public void verify(String mobile, final VerifyType type, String extra) {
        // With a null callback, CloudVerifyCallbackWrapper sends results to ResultDispatcher
        // instead of to a caller.
        verify(mobile, type, extra, null);
    }

    /**
     * 按指定验证方式验证手机号
     *
     * @param mobile   手机号
     * @param type     验证方式
     * @param extra    短信类型，非云验证时必填
     * @param callback 回调接口
     */
    public void verify(String mobile, final VerifyType type, String extra, final CloudVerifyCallBack callback) {
        RequestManager manager = RequestManager.getInstance();
        // A null type throws here, before the phone number is checked and without any callback
        // being told.
        String verifyType = type.value();

        String.format(Locale.getDefault(), "start verify pn = %s,type = %s", mobile, verifyType);
        CloudVerifyCallbackWrapper wrapper = new CloudVerifyCallbackWrapper(callback);
        // validatePhone is given the wrapper, so it can report an invalid number; when it returns
        // false, verify just stops.
        if (RequestManager.validatePhone(mobile,wrapper)) {
            if (TextUtils.isEmpty(verifyType)) {
                wrapper.onFail(10004, "验证类型为空");
                return;
            }

            // Every type except CLOUD needs extra: for example, SMS ("2") with an empty extra
            // fails with 10009 and no request is made.
            if (!verifyType.equals(VerifyType.CLOUD.value()) && TextUtils.isEmpty(extra)) {
                wrapper.onFail(10009, "短信类型为空");
                return;
            }
            manager.cancelTimer();
            // 记录本次验证的手机号 和 验证方式
            SdkConfig.setSessionKey(mobile);
            SdkConfig.setSdkKey(verifyType);
            SdkConfig.setExtraTag(extra);
            // The daily cap is checked after the session fields are written, so a rejected call
            // still overwrites the stored phone, type and extra.
            if (!SdkConfig.isAllowVerifyRequest()) {
                String.format(Locale.getDefault(), "start verify pn = %s,type = %s", mobile, verifyType);
                wrapper.onFail(10011, "今日验证次数超限");
                return;
            }

            // 限制两次验证请求的时间间隔
            if (verifyType.equals(VerifyType.SMS.value())) {
                new StringBuilder("sms interval = ")
                        .append(System.currentTimeMillis() - SdkConfig.getSmsLastRequestTime());
                // SMS and the other types keep separate last-request times and intervals. For
                // example, with an interval of 60 and a last SMS request 45000 ms ago, 45000 >
                // 60000 is false and the call fails with 10010, while at 61000 ms it passes;
                // because of Math.abs, a stored time far enough in the future also passes.
                if (Math.abs(System.currentTimeMillis() - SdkConfig.getSmsLastRequestTime()) > SdkConfig.getSmsVerifyInterval() * 1000L) {
                    // The timestamp and the count are updated before the request is sent, so a
                    // request that later fails still counts toward both limits.
                    SdkConfig.setSmsLastRequestTime(System.currentTimeMillis());
                    SdkConfig.incrementVerifyRequestCount();
                    manager.verify(mobile, verifyType, extra, wrapper);
                } else {
                    wrapper.onFail(10010, "请求过快，请稍后再试");
                }
            } else {
                new StringBuilder("bi interval = ")
                        .append(System.currentTimeMillis() - SdkConfig.getBiLastRequestTime());
                if (Math.abs(System.currentTimeMillis() - SdkConfig.getBiLastRequestTime()) > SdkConfig.getBiVerifyInterval() * 1000L) {
                    SdkConfig.setBiLastRequestTime(System.currentTimeMillis());
                    SdkConfig.incrementVerifyRequestCount();
                    manager.verify(mobile, verifyType, extra, wrapper);
                } else {
                    wrapper.onFail(10010, "请求过快，请稍后再试");
                }
            }
        }
    }

    /** 检测登录 */
    public void checkLogin(CheckBuilder checkBuilder,GyCallBack iAuthCallBack) {
        RequestManager manager = RequestManager.getInstance();
        // Unlike the deprecated overload, the callback goes to RequestManager unwrapped.
        manager.checkLogin(checkBuilder,iAuthCallBack);
    }

    /** 检测注册 */
    public void checkRegister(CheckBuilder checkBuilder,GyCallBack iAuthCallBack) {
        RequestManager manager = RequestManager.getInstance();
        manager.dispatchCheck(checkBuilder,iAuthCallBack);
    }

    /**
     * 校验手机号
     *
     * @param callBack 回调接口
     */
    public void verifyPhoneNumber(String phoneNumber, String sessionKey, String phoneVerifyCode, int carrier,
                                  GyCallBack callBack) {
        CarrierAuthManager.getInstance();
        // The first wrapper handles the core-library check and the local 10006 failure; a second
        // AuthCallback around it is passed twice into TokenValidateCallback.
        AuthCallback wrapper = new AuthCallback(callBack);
        if (CarrierAuthManager.isCoreLibAvailable(wrapper)) {
            try {
                RequestManager manager = RequestManager.getInstance();
                AuthCallback taskCallback = new AuthCallback(wrapper);
                manager.ensureRegistered(new TokenValidateCallback(manager, taskCallback, carrier, phoneNumber, sessionKey,
                        phoneVerifyCode, taskCallback));
            } catch (Throwable throwable) {
                // Only a throw while building or handing over the task lands here; later failures
                // are reported through the task's callbacks instead.
                wrapper.onFail(10006, "网络请求异常");
            }
        }
    }

    /**
     * 无感知验证
     *
     * @param mobile   手机号
     * @param activity 宿主
     */
    public void nonSenseVerify(final String mobile, final String verifyType, final String timeoutMs, final Activity activity,
                               final boolean showBlock, final PicCallBack callback) {
        final RequestManager manager = RequestManager.getInstance();
        final CaptchaController captchaController = new CaptchaController();
        final PicCallbackProxy callBackWrapper = new PicCallbackProxy(callback, showBlock, captchaController);
        // The phone is validated before anything else, so an invalid number neither stores the
        // token nor shows the loading block.
        if (RequestManager.validatePhone(mobile, callBackWrapper)) {
            // The timeoutMs string is stored through setDeviceToken, the same setter picVerify
            // uses for its sessionKey.
            SdkConfig.setDeviceToken(timeoutMs);
            if (showBlock) {
                // The loading block is shown on the host activity before the task is queued; the
                // proxy holds the same controller.
                callBackWrapper.captchaController.showLoading(activity);
            }

            manager.ensureRegistered(new NonSenseVerifyTask(manager, callBackWrapper, mobile, verifyType, timeoutMs, activity,
                    callBackWrapper));
        }
    }

    /**
     * 图片验证
     *
     * @param activity   宿主
     * @param showBlock  是否显示 loading
     * @param callback   回调接口
     */
    public void picVerify(final Activity activity, final String sessionKey, boolean showBlock, final PicCallBack callback) {
        RequestManager manager = RequestManager.getInstance();
        // Unlike nonSenseVerify, nothing is validated here: the token is stored and the task is
        // queued on every call.
        SdkConfig.setDeviceToken(sessionKey);
        CaptchaController captchaController = new CaptchaController();
        final PicCallbackProxy callBackWrapper = new PicCallbackProxy(callback, showBlock, captchaController);
        if (showBlock) {
            captchaController.showLoading(activity);
        }
        manager.ensureRegistered(new PicVerifyTask(manager, callBackWrapper, activity, captchaController, callBackWrapper));

    }

    /** 短信验证码校验 */
    @Deprecated
    public void smsCodeVerify(String verifyType ,String sessionKey) {
        smsCodeVerify(verifyType,sessionKey, null);
    }
    /** 短信验证码校验 */
    public void smsCodeVerify(String verifyType , String sessionKey,
                              GyCallBack callBack) {
        RequestManager manager = RequestManager.getInstance();
        String.format(Locale.getDefault(), "sms verify pn = %s,type = %s", verifyType, sessionKey);
        AuthCallback callBackWrapper = new AuthCallback(callBack);
        // The first argument is checked by validatePhone and passed in the first position to
        // verifyWithCallback.
        if (!RequestManager.validatePhone(verifyType,callBackWrapper)) {
            return;
        }

        if (TextUtils.isEmpty(sessionKey)) {
            callBackWrapper.onFail(10005, "验证码为空");
            return;
        }

        // The third argument is "0" only when the stored tag equals sessionKey; a missing tag or a
        // different one gives "1". For example, tag "abc" with key "abc" gives "0", and tag "abc"
        // with key "xyz" gives "1".
        String lastTag = SdkConfig.getCurrentTag();
        if (TextUtils.isEmpty(lastTag)) {
            manager.verifyWithCallback(verifyType , sessionKey, "1",callBackWrapper);
        } else if (lastTag.equals(sessionKey)) {
            manager.verifyWithCallback(verifyType , sessionKey, "0",callBackWrapper);
        } else {
            manager.verifyWithCallback(verifyType ,  sessionKey, "1",callBackWrapper);
        }
    }
}
