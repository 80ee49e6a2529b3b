/*
 * Coordinates carrier one-tap login and local number verification across three operators. It picks
 * the operator from the SIM and calls the matching vendor helper. A shared singleton holds
 * per-flow state: carrierType, networkType, the session, and the timestamps that the listener
 * classes read back through the static accessors. A flow first calls checkEnvironment, which must
 * succeed before a getVerifyToken method is chosen by carrierType; vendor results then arrive on
 * listener objects that report through the session or the caller's AuthCallback. Most methods
 * catch Throwable, so library failures become error callbacks or are ignored rather than thrown.
 */
package com.g.bratanix.carrierauth;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.com.chinatelecom.gateway.lib.CtAuth;

import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onepassv2.OnePassHelper;
import com.unicom.xiaowo.login.UniAuthHelper;
import com.bratanix.AuthCallback;
import com.g.bratanix.applist.DeviceUtils;
import com.g.bratanix.util.Logger;
import com.g.bratanix.util.net.NetworkInfoProvider;
import com.g.bratanix.session.SdkConfig;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 负责各运营商的一键登录
 */
public final class CarrierAuthManager implements AuthPageListener {
    /**
     * Vendor helpers are touched only when the core class is present, and the outer catch means
     * construction itself does not throw. The one-letter field assignment sits in its own try, so
     * if it fails the log setup still runs.
     */
    public CarrierAuthManager() {
        try {
            if (isCoreLibAvailable(null)) {
                try {
                    com.geetest.onelogin.h.f.b = Logger.TAG;
                } catch (Throwable ignored) {
                }
                OneLoginHelper.with().setLogEnable(debugEnabled, Logger.TAG);
                OnePassHelper.with().openDebug(false);
                StringBuilder sb = new StringBuilder("设置一键登录debug:");
                sb.append(debugEnabled);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns the lazily created shared instance described at SingletonHolder.
     */
    public static CarrierAuthManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 判断核心库是否可用
     */
    public static boolean isCoreLibAvailable(AuthCallback callback) {
        // Probes for the core class by name. Catching Throwable treats both a missing class and a
        // linkage failure as unavailable. With a null callback, as the constructor passes, the
        // method only logs.
        try {
            Class.forName("com.g.elogin.EloginManager");
            return true;
        } catch (Throwable t) {
            Logger.log("一键登录功能需要进行额外的配置，请参考文档或者联系客服");
            if (callback != null) {
                callback.onError(10012, "缺少核心依赖库");
            }
            return false;
        }
    }

    /**
     * 0 means an unknown or unsupported operator. detectCarrierType and checkOperator write this
     * value, and the pre-login and verify-token paths branch on it.
     */
    public int carrierType; // (1 移动, 2 联通, 3电信)
    /**
     * Filled by checkMobileNetwork from NetworkInfoProvider, and set to 0 when the provider
     * reports an error.
     */
    public int networkType;
    /**
     * Passed as the OneLogin log switch by the constructor and by initOneLogin.
     */
    public boolean debugEnabled;

    /**
     * 获取sim卡运营商
     */
    public final int detectCarrierType() {
        // Maps the OneLogin operator code to a number; for example "CU" gives 2 and an unlisted
        // code gives 0. A null code makes the string switch throw, which is swallowed, so the
        // previous carrierType is returned unchanged.
        try {
            String operator = OneLoginHelper.with().getSimOperator(SdkConfig.getContext());
            switch (operator) {
                case "CM":
                    carrierType = 1;
                    break;
                case "CU":
                    carrierType = 2;
                    break;
                case "CT":
                    carrierType = 3;
                    break;
                default:
                    carrierType = 0;
            }
        } catch (Throwable ignored) {
        }
        return carrierType;
    }

    /**
     * 隐私协议是否勾选
     */
    public final boolean isPrivacyChecked2() {
        // For operator 1 the OneLogin helper reports the checkbox state. For any other carrierType
        // the answer comes from stateCallback, and the result is false when no callback is set or
        // a call throws.
        try {
            if (carrierType == 1) {
                return OneLoginHelper.with().isPrivacyChecked();
            } else if (stateCallback != null) {
                return stateCallback.isPrivacyChecked3();
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Optional receiver for auth page events. Each forwarding method below skips it when it is
     * null and swallows anything it throws.
     */
    public AuthPageListener listener;

    /**
     * Consulted by isPrivacyChecked2 whenever carrierType is not 1.
     */
    public AuthSessionCallback stateCallback;

    @Override
    public final void onAuthActivityCreate(Activity activity) {
        try {
            System.currentTimeMillis();
            if (listener != null) {
                listener.onAuthActivityCreate(activity);
            }
        } catch (Throwable t) {
            StringBuilder sb = new StringBuilder("onAuthActivityCreate:");
            sb.append(t);
        }
    }

    @Override
    public final void onAuthWebActivityCreate(Activity activity) {
        try {
            if (listener != null) {
                listener.onAuthWebActivityCreate(activity);
            }
        } catch (Throwable t) {
            StringBuilder sb = new StringBuilder("onAuthWebActivityCreate:");
            sb.append(t);
        }
    }

    /**
     * Stamped on each login button press. OneLoginResultListener subtracts it from the result time
     * to log how long the login took.
     */
    public long loginClickTime;

    @Override
    public final void onLoginButtonClick() {
        try {
            loginClickTime = System.currentTimeMillis();
            if (listener != null) {
                listener.onLoginButtonClick();
            }
        } catch (Throwable t) {
            StringBuilder sb = new StringBuilder("onLoginButtonClick:");
            sb.append(t);
        }
    }

    @Override
    public final void onPrivacyCheckBoxClick(boolean isChecked) {
        try {
            if (listener != null) {
                listener.onPrivacyCheckBoxClick(isChecked);
            }
        } catch (Throwable t) {
            StringBuilder sb = new StringBuilder("onPrivacyCheckBoxClick:");
            sb.append(t);
        }
    }

    @Override
    public final void onPrivacyClick(String name, String url) {
        try {
            StringBuilder sb = new StringBuilder("onPrivacyClick:");
            sb.append(name).append(url);
            if (listener != null) {
                listener.onPrivacyClick(name, url);
            }
        } catch (Throwable t) {
            StringBuilder sb = new StringBuilder("onPrivacyClick:");
            sb.append(t);
        }
    }

    /**
     * Receives the final login result. OneLoginResultListener reads it through getSession and
     * checks it for null before reporting 10008.
     */
    public AuthSession session;
    public com.g.bratanix.view.ELoginActivity authPage;
    public ELoginThemeConfig themeConfig;
    public HashMap<String, AuthRegisterViewConfig> themeMap = new HashMap<>();

    public long startTime;
    /**
     * Stamped by VerifyTokenCallback when a verify-token request begins.
     */
    public long preGetTokenTime;

    /**
     * 检查网络与运营商环境
     */
    public final boolean checkEnvironment(Context context, int state, String processId, AuthCallback callback) {
        // The && short-circuits, so the operator check, and the carrierType update it makes, run
        // only after the network, SIM and mobile data checks pass. A failing check has already
        // reported to the callback before false is returned.
        return checkMobileNetwork(context, state, processId, callback) && checkOperator(context, state, processId, callback);
    }

    /**
     * These static accessors let the listener and callback classes in this package read and write
     * the shared fields of a given instance.
     */
    public static int getCarrierType(CarrierAuthManager manager) {
        return manager.carrierType;
    }

    public static AuthSession getSession(CarrierAuthManager manager) {
        return manager.session;
    }

    public static long getLoginClickTime(CarrierAuthManager manager) {
        return manager.loginClickTime;
    }

    public static long getPreGetTokenTime(CarrierAuthManager manager) {
        return manager.preGetTokenTime;
    }

    /**
     * Returns the stored time so callers can use it inline.
     */
    public static long setPreGetTokenTime(CarrierAuthManager manager, long time) {
        manager.preGetTokenTime = time;
        return time;
    }

    /**
     * 服务接口异常的错误码补充metadata
     */
    public static void fillServiceErrorMetadata(JSONObject object, String key) {
        // Only the three listed service error codes get metadata, and it replaces any existing
        // metadata object. If the key is missing, getString throws; the exception is swallowed and
        // the object is left unchanged.
        try {
            String errorCode = object.getString(key);
            if ("-50100".equals(errorCode) || "-50101".equals(errorCode) || "-50102".equals(errorCode)) {
                JSONObject metadata = new JSONObject();
                metadata.put("error_data", "服务接口异常");
                object.put("metadata", metadata);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 初始化一键登录
     */
    public static void initOneLogin() {
        try {
            // After a successful init, repeated calls do nothing, while a failed init is retried
            // on the next call. Logging is reapplied only together with a fresh init.
            if (!OneLoginHelper.with().isInitSuccess()) {
                OneLoginHelper.with().init(SdkConfig.getContext());
                OneLoginHelper.with().setLogEnable(getInstance().debugEnabled, Logger.TAG);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 初始化本机号码校验
     */
    public static void initOnePass() {
        try {
            // Unlike initOneLogin, this has no success check, so OnePass init runs on every call,
            // including each getVerifyTokenOnePass.
            OnePassHelper.with().init(SdkConfig.getContext());
            OnePassHelper.with().openDebug(false);
        } catch (Throwable ignored) {
        }
    }

    /**
     * 取消本机号码校验
     */
    public static void cancelOnePass() {
        try {
            OnePassHelper.with().cancel();
        } catch (Throwable ignored) {
        }
    }

    /**
     * 一键登录SDK是否初始化成功
     */
    public static boolean isOneLoginInitSuccess() {
        // Not wrapped in a try, so a missing OneLogin library throws to the caller.
        return OneLoginHelper.with().isInitSuccess();
    }

    /**
     * Session hooks. isPrivacyChecked3 backs isPrivacyChecked2 for any operator other than 1.
     */
    public interface AuthSessionCallback {
        void onSessionStart();

        boolean isPrivacyChecked3();

        void onSessionEnd();
    }

    /**
     * Holder idiom: the JVM creates INSTANCE when this class is first initialized, on first use.
     * Class initialization is thread-safe, so one instance is built without explicit locking.
     */
    private static final class SingletonHolder {

        public static final CarrierAuthManager INSTANCE = new CarrierAuthManager((byte) 0);

        public static CarrierAuthManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Used by the holder. The byte argument is ignored, and construction delegates to the no-arg
     * constructor.
     */
    public CarrierAuthManager(byte b) {
        this();
    }

    /**
     * Checks network availability, then the SIM, then mobile data, and stops at the first failure
     * with its own code. Example: the network is available but there is no SIM, so -20201 is
     * reported with the caller's code and false is returned.
     */
    private boolean checkMobileNetwork(Context context, int code, String processId, AuthCallback callback) {
        try {
            if (!DeviceUtils.isNetworkAvailable(context)) {
                reportError(callback, code, "-20200", "当前网络不可用");
                LogUploader.logCustom("-20200", "当前网络不可用", processId);
                return false;
            } else if (!DeviceUtils.hasSimCard(context)) {
                reportError(callback, code, "-20201", "没有sim卡");
                LogUploader.logCustom("-20201", "没有sim卡", processId);
                return false;
            } else if (!DeviceUtils.isMobileDataEnabled(context)) {
                reportError(callback, code, "-20202", "没有开启数据流量");
                LogUploader.logCustom("-20202", "没有开启数据流量", processId);
                return false;
            } else {
                // networkType is best effort. A provider error sets it to 0, an exception leaves
                // the previous value, and both cases still return true.
                try {
                    JSONObject ndk = NetworkInfoProvider.getNetworkInfo(context.getApplicationContext());
                    String ndkError = ndk.optString("errorDes");
                    if (!TextUtils.isEmpty(ndkError)) { // 解析出错时
                        Logger.log(ndkError);
                        networkType = 0;
                    } else {
                        networkType = ndk.getInt("networkType");
                    }
                } catch (Throwable ignored) {
                }
                return true;
            }
        } catch (Throwable t) {
            Logger.log("checkMobileNet:" + t);
            callback.onError(30004, "其他错误");
            LogUploader.logCustom("30004", "其他错误", processId);
            return false;
        }
    }

    /**
     * Maps "CM" to 1, "CU" to 2 and "CT" to 3. Example: "CT" sets 3 and returns true. An unlisted
     * code sets 0 and reports -20204, while a null or empty code reports -20203 and leaves
     * carrierType unchanged.
     */
    private boolean checkOperator(Context context, int code, String processId, AuthCallback callback) {
        try {
            String simOperator = OneLoginHelper.with().getSimOperator(context);
            if (TextUtils.isEmpty(simOperator)) {
                reportError(callback, code, "-20203", "没有获取到运营商");
                LogUploader.logCustom("-20203", "没有获取到运营商", processId);
                return false;
            } else if (!"CM".equals(simOperator)) {
                if ("CU".equals(simOperator)) {
                    carrierType = 2;
                } else if ("CT".equals(simOperator)) {
                    carrierType = 3;
                } else {
                    carrierType = 0;
                    reportError(callback, code, "-20204", "获取运营商错误");
                    LogUploader.logCustom("-20204", "获取运营商错误", processId);
                    return false;
                }
            } else {
                carrierType = 1;
            }
            return true;
        } catch (Throwable t) {
            Logger.log("checkOperator:" + t);
            callback.onError(30004, "其他错误");
            LogUploader.logCustom("30004", "其他错误", processId);
            return false;
        }
    }

    /**
     * 格式化错误数据并回调
     */
    public static void reportError(AuthCallback callback, int code, String errorCode, String errorData) {
        // The numeric code goes to onError unchanged, and the string error code travels inside the
        // JSON text together with clienttype "1" and metadata.error_data. For example, "-20201"
        // yields an errorCode of "-20201" and the no-SIM message as error_data. If building the
        // JSON fails, the partial object is still sent. A null callback makes this a no-op.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("errorCode", errorCode);
            jSONObject.put("clienttype", "1");
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("error_data", errorData);
            jSONObject.put("metadata", jSONObject2);
        } catch (Throwable ignored) {
        }
        if (callback != null) {
            callback.onError(code, jSONObject.toString());
        }
    }

    /**
     * {@link ELoginThemeConfig}转换为{@link OneLoginThemeConfig}
     */
    public static OneLoginThemeConfig convertThemeConfig(ELoginThemeConfig themeConfig) {
        // A null config yields OneLogin defaults. All setters form one chained expression inside
        // the try, so if any getter or setter throws, the values already applied stay on the
        // builder and the rest keep their defaults. The partly themed config is still built and
        // returned.
        OneLoginThemeConfig.Builder configBuilder = new OneLoginThemeConfig.Builder();
        if (themeConfig == null) {
            return configBuilder.build();
        }
        try {
            ELoginThemeConfig.Builder themeBuilder = themeConfig.getBuilder();
            configBuilder
                    .setAuthBGImgPath(themeBuilder.getAuthBGImgPath())
                    .setAuthNavLayout(themeBuilder.getNavColor(), themeBuilder.getAuthNavHeight(),
                            themeBuilder.isAuthNavTransparent(), themeBuilder.isAuthNavGone())
                    .setStatusBar(themeBuilder.getStatusBarColor(),
                            themeBuilder.getNavigationBarColor(),
                            themeBuilder.isLightColor())
                    .setLogBtnLoadingView(themeBuilder.getLoadingView(),
                            themeBuilder.getLoadingViewWidth(),
                            themeBuilder.getLoadingViewHeight(),
                            themeBuilder.getLoadingViewOffsetRight())
                    .setDialogTheme(themeBuilder.isDialogTheme(),
                            themeBuilder.getDialogWidth(),
                            themeBuilder.getDialogHeight(),
                            themeBuilder.getDialogX(),
                            themeBuilder.getDialogY(),
                            themeBuilder.isDialogBottom(),
                            themeBuilder.isWebViewDialogTheme())
                    .setAuthNavReturnImgView(themeBuilder.getNavReturnImgPath(),
                            themeBuilder.getReturnImgWidth(),
                            themeBuilder.getReturnImgHeight(),
                            themeBuilder.isNavReturnImgHidden(),
                            themeBuilder.getReturnImgOffsetX())
                    .setAuthNavTextView(themeBuilder.getNavText(),
                            themeBuilder.getNavTextColor(),
                            themeBuilder.getNavTextSize(),
                            themeBuilder.isNavTextNormal(),
                            themeBuilder.getNavWebViewText(),
                            themeBuilder.getNavWebViewTextColor(),
                            themeBuilder.getNavWebViewTextSize())
                    .setLogoImgView(themeBuilder.getLogoImgPath(),
                            themeBuilder.getLogoWidth(),
                            themeBuilder.getLogoHeight(),
                            themeBuilder.isLogoHidden(),
                            themeBuilder.getLogoOffsetY(),
                            themeBuilder.getLogoOffsetY_B(),
                            themeBuilder.getLogoOffsetX())
                    .setNumberView(themeBuilder.getNumberColor(),
                            themeBuilder.getNumberSize(),
                            themeBuilder.getNumFieldOffsetY(),
                            themeBuilder.getNumFieldOffsetY_B(),
                            themeBuilder.getNumFieldOffsetX())
                    .setNumberViewTypeface(themeBuilder.getNumberViewTypeface())
                    .setSwitchView(themeBuilder.getSwitchText(),
                            themeBuilder.getSwitchColor(),
                            themeBuilder.getSwitchSize(),
                            themeBuilder.isSwitchAccHidden(),
                            themeBuilder.getSwitchAccOffsetY(),
                            themeBuilder.getSwitchOffsetY_B(),
                            themeBuilder.getSwitchOffsetX())
                    .setLogBtnLayout(themeBuilder.getLoginImgPath(),
                            themeBuilder.getLogBtnWidth(),
                            themeBuilder.getLogBtnHeight(),
                            themeBuilder.getLogBtnOffsetY(),
                            themeBuilder.getLogBtnOffsetY_B(),
                            themeBuilder.getLogBtnOffsetX())
                    .setLogBtnTextView(themeBuilder.getLoginButtonText(),
                            themeBuilder.getLoginButtonColor(),
                            themeBuilder.getLogBtnTextSize())
                    .setSloganView(themeBuilder.getSloganColor(),
                            themeBuilder.getSloganSize(),
                            themeBuilder.getSloganOffsetY(),
                            themeBuilder.getSloganOffsetY_B(),
                            themeBuilder.getSloganOffsetX())
                    .setPrivacyLayout(themeBuilder.getPrivacyLayoutWidth(),
                            themeBuilder.getPrivacyOffsetY(),
                            themeBuilder.getPrivacyOffsetY_B(),
                            themeBuilder.getPrivacyOffsetX(),
                            themeBuilder.isUseNormalWebActivity())
                    .setPrivacyCheckBox(themeBuilder.getUnCheckedImgPath(),
                            themeBuilder.getCheckedImgPath(),
                            themeBuilder.isPrivacyState(),
                            themeBuilder.getPrivacyCheckBoxWidth(),
                            themeBuilder.getPrivacyCheckBoxHeight())
                    .setPrivacyTextView(themeBuilder.getPrivacyTextViewTv1(),
                            themeBuilder.getPrivacyTextViewTv2(),
                            themeBuilder.getPrivacyTextViewTv3(),
                            themeBuilder.getPrivacyTextViewTv4())
                    .setPrivacyClauseText(themeBuilder.getClause_name(),
                            themeBuilder.getClause_url(),
                            themeBuilder.getClause_name_two(),
                            themeBuilder.getClause_url_two(),
                            themeBuilder.getClause_name_three(),
                            themeBuilder.getClause_url_three())
                    .setPrivacyClauseView(themeBuilder.getBaseClauseColor(),
                            themeBuilder.getClauseColor(),
                            themeBuilder.getPrivacyClausetextSize())
                    .setAuthNavTextViewTypeface(themeBuilder.getNavTextTypeface(),
                            themeBuilder.getNavWebViewTextTypeface())
                    .setSwitchViewTypeface(themeBuilder.getSwitchViewTypeface())
                    .setLogBtnTextViewTypeface(themeBuilder.getLogBtnTextViewTypeface())
                    .setSloganViewTypeface(themeBuilder.getSloganViewTypeface())
                    .setPrivacyClauseViewTypeface(themeBuilder.getPrivacyClauseBaseTextViewTypeface(),
                            themeBuilder.getPrivacyClauseTextViewTypeface())
                    .setPrivacyUnCheckedToastText(themeBuilder.getPrivacyUnCheckedToastText());
        } catch (Throwable ignored) {
        }
        return configBuilder.build();
    }

    /**
     * Re-initializes OnePass, uses state as its connect timeout and requests a token with appKeyH.
     * GeetestTokenListener receives the result along with the process id and app id. A synchronous
     * failure reports 10015 and logs an access-code failure.
     */
    public static void getVerifyTokenOnePass(CarrierAuthManager authHelper, String appId, int state, String processId, AuthCallback callback) {
        try {
            initOnePass();
            OnePassHelper.with().setConnectTimeout(state);
            OnePassHelper.with().getToken(appId, CtAuthManager.appKeyH, new GeetestTokenListener(authHelper, processId, callback, appId));
        } catch (Throwable t) {
            Logger.log("getVerifyToken:" + t);
            callback.onError(10015, "接口调用异常");
            LogUploader.logAccessCode(false, 10015, processId, t.toString());
        }
    }

    /**
     * state is passed for all three Unicom timeouts. The access code is requested with appKeyE and
     * appKeyF and delivered to UnicomResultListener2. Failures are handled as in
     * getVerifyTokenOnePass.
     */
    public static void getVerifyTokenUni(CarrierAuthManager authHelper, String appId, int state, String processId, AuthCallback callback) {
        try {
            UniAuthHelper.getInstance(SdkConfig.getContext()).init(state, state, state, new UnicomTraceLogger(authHelper));
            UniAuthHelper.getInstance(SdkConfig.getContext()).getAccessCode(CtAuthManager.appKeyE, CtAuthManager.appKeyF, new UnicomResultListener2(authHelper, callback, processId, appId));
        } catch (Throwable t) {
            Logger.log("getVerifyToken:" + t);
            callback.onError(10015, "接口调用异常");
            LogUploader.logAccessCode(false, 10015, processId, t.toString());
        }
    }

    /**
     * Initializes the telecom gateway SDK with state for all three timeouts. It then requests the
     * pre-mobile code with appKeyA, appKeyB and the fixed "jy" argument; PreCodeResultListener
     * handles the answer.
     */
    public static void getVerifyTokenCt(CarrierAuthManager authHelper, String appId, int state, String processId, AuthCallback callback) {
        try {
            CtAuth.init(state, state, state, new CtTraceLogger(authHelper));
            CtAuth.requestPreMobile(SdkConfig.getContext(), CtAuthManager.appKeyA, CtAuthManager.appKeyB, "jy", new PreCodeResultListener(authHelper, callback, processId, appId));
        } catch (Throwable t) {
            Logger.log("getVerifyToken:" + t);
            callback.onError(10015, "接口调用异常");
            LogUploader.logAccessCode(false, 10015, processId, t.toString());
        }
    }
}
