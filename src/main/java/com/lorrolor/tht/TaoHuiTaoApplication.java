package com.lorrolor.tht;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.bratanix.GYManager;
import com.draratra.uisdk.activity.login.GTLogin;
import com.draratra.uisdk.service.PostEventService;
import com.evlaza.library_comres.bean.HeaderBean;
import com.igexin.sdk.PushManager;
import com.lorrolor.tht.getui.ThtIntentService;
import com.lorrolor.tht.getui.ThtPushService;

import unnamed.AppManager;
import unnamed.ClipChecker;
import unnamed.CrashHandler;
import unnamed.ImageLoader;
import unnamed.JdSdk;
import unnamed.PushNavigator;
import unnamed.TradeInitCallback;
import unnamed.UserDataManager;

/**
 * The app: sets the context holders and the request header, then starts what the screens rely on
 * (router, event reporting, crash files, trade, Kepler and push SDKs, one-click login).
 */
public class TaoHuiTaoApplication extends Application {

    public static final String APP_ID = "1";
    public static final String SDK_VERSION = "1.0.0";

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.init(this);
        AppManager.init(this, new PushNavigator(this));
        UserDataManager.getInstance().setHeaderBean(buildHeaderBean(this));
        CrashHandler.getInstance().init(this, ClipChecker.mainBaseUrl + "upload", "file");
        PostEventService.getInstance().start(this);
        AlibcTradeSDK.asyncInit(this, new TradeInitCallback());
        JdSdk.getInstance().init(this);
        PushManager.getInstance().initialize(this, ThtPushService.class);
        PushManager.getInstance().registerPushIntentService(this, ThtIntentService.class);
        GYManager.getInstance().init(this);
        GTLogin.getInstance().startOneClickLogin();
    }

    /** The device and app facts that MoreBaseUrlInterceptor sends with every request (THTINFO). */
    public static HeaderBean buildHeaderBean(Context context) {
        HeaderBean header = new HeaderBean();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        header.appid = APP_ID;
        header.appversion = versionName(context);
        header.sdkversion = SDK_VERSION;
        header.platform = "android";
        header.osversion = Build.VERSION.RELEASE;
        header.channel = "official";
        header.ua = Build.MODEL;
        header.resolution = metrics.widthPixels + "x" + metrics.heightPixels;
        header.scale = String.valueOf(metrics.density);
        header.net = "wifi";
        header.id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        header.source = context.getPackageName();
        return header;
    }

    static String versionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return SDK_VERSION;
        }
    }
}
