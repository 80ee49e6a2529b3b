/*
 * Opens a given URL inside this screen's web view through the Baichuan trade SDK, and logs an
 * "enter" event for the page that launched it. onCreate reads the intent extras, wires the views
 * and the shared chrome client in initView, and then hands the web view, chrome client, show
 * options, taoke pid and an OpenCallback to AlibcTrade.openByUrl. If the native app cannot be
 * opened, the SDK falls back to loading the same URL as H5. Pages in the web view reach the
 * activity through the JavaScript object "thtapp", whose tht_auth_redirect passes an auth result
 * to AuthCallback on the main thread. Back presses walk the web history first, and onDestroy
 * releases the SDK.
 */
package com.draratra.uisdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.evlaza.library_comres.utils.Util;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.AlicJumpUtil;
import com.draratra.uisdk.utils.PostEventUtils;
import com.draratra.uisdk.utils.StatusUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import unnamed.OpenCallback;
import unnamed.BackClickListener3;
import unnamed.CloseClickListener2;
import unnamed.WebTitleChromeClient;
import unnamed.ResourceIds;
import unnamed.AuthCallback;
import unnamed.UserDataManager;

public class AliSdkWebViewProxyActivity extends BaseActivity {

    /**
     * Assigned in initView, which must run before openByUrl because this view is passed to it.
     */
    public TinyWebView webView;
    public AlibcBasePage basePage;
    /**
     * Filled by initParams. The locals named params in initView and onCreate shadow this field, so
     * they never touch it.
     */
    public Map<String, String> params = new HashMap<>();
    public WebChromeClient chromeClient;
    /**
     * Read from the "type" extra; it is -1 when the activity is started through the overload that
     * puts no type.
     */
    public int sourceType;

    public ImageView backImage;
    public TextView tvBack;
    public TextView tvTitle;
    public View statusBarView;

    public static void start(Context context, String url, int type, String pageName) {
        context.startActivity(new Intent(context, AliSdkWebViewProxyActivity.class).putExtra("url", url)
                .putExtra("type", type).putExtra("parameter_source_page", pageName));
    }

    /**
     * Puts no "type" extra, so sourceType falls back to -1.
     */
    public static void start(Context context, String url, String pageName) {
        context.startActivity(new Intent(context, AliSdkWebViewProxyActivity.class).putExtra("url", url)
                .putExtra("parameter_source_page", pageName));
    }

    public static TinyWebView getWebView(AliSdkWebViewProxyActivity activity) {
        return activity.webView;
    }

    /**
     * Only MyCarts gets the cart pid; every other type, including Url as used in onCreate, gets
     * the general SDK pid.
     */
    public static String getJumpUrl(AlicJumpUtil.AlicJumpType type) {
        String pid = UserDataManager.getInstance().getSdkPid();
        return type == AlicJumpUtil.AlicJumpType.MyCarts ? UserDataManager.getInstance().getSdkCartPid() : pid;
    }

    private void initParams() {
        params.put("isv_code", "appisvcode");
        params.put("alibaba", "阿里巴巴");
    }

    /**
     * Needs setContentView to have run already, or every findViewById here returns null.
     */
    private void initView() {

        webView = (TinyWebView) findViewById(ResourceIds.id.progress_webview);
        backImage = (ImageView) findViewById(ResourceIds.id.img_backs);
        tvBack = (TextView) findViewById(ResourceIds.id.tv_back);
        tvTitle = (TextView) findViewById(ResourceIds.id.tv_title);
        statusBarView = (View) findViewById(ResourceIds.id.status_bar_view);
        tvBack.setOnClickListener(new BackClickListener3(this));
        backImage.setOnClickListener(new CloseClickListener2(this));
        // The same instance is later passed to openByUrl, so the web view and the SDK share one
        // chrome client.
        chromeClient = new WebTitleChromeClient(this);
        webView.setWebChromeClient(chromeClient);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        // The cast requires the spacer's parent to be a LinearLayout. The spacer is sized to the
        // full screen width and the status bar height.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
        params.width = dm.widthPixels;
        params.height = Util.getStatusBarHeight(this);
        statusBarView.setLayoutParams(params);
        // Exposes this activity's @JavascriptInterface methods to page scripts under the name
        // "thtapp".
        webView.addJavascriptInterface(this, "thtapp");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to the auth CallbackContext and does not call super.
        com.ali.auth.third.ui.context.CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Steps back through the web view's own history before the screen is closed.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.layout.taoui_web);
        StatusUtils.setStatusBarLightMode(this, true);
        sourceType = getIntent().getIntExtra("type", -1);
        String url = getIntent().getStringExtra("url");

        // initView comes first so that webView and chromeClient exist before they are handed to
        // the SDK.
        initView();
        initParams();
        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(OpenType.Auto);
        // The SDK is given the launch URL as the degrade URL, so an H5 fallback loads the same
        // page.
        showParams.setBackUrl("alisdk://");
        // 手淘唤起失败时降级到 H5
        showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        showParams.setDegradeUrl(url);
        // Resolves to the general SDK pid, which is reused below as the pid of the logged event.
        String pid = getJumpUrl(AlicJumpUtil.AlicJumpType.Url);
        AlibcTaokeParams taokeParams = new AlibcTaokeParams(pid, "YOUR_TAOKE_PID", "YOUR_TAOKE_ID");
        taokeParams.setPid(pid);

        Map<String, String> exParams = new HashMap<>();
        AlibcTrade.openByUrl(this,
                null,
                url,
                webView,
                new WebViewClient(),
                chromeClient,
                showParams,
                taokeParams,
                exParams,
                (new OpenCallback(this,url))
        );


        //打点
        String sourcePage = getIntent().getStringExtra("parameter_source_page");
        // The header uses the current time in milliseconds and the launching page name from the
        // intent. sourcePage is null when no such extra was put.
        PostEventUtils.EventHeader header = new PostEventUtils.EventHeader("tbpage", String.valueOf(System.currentTimeMillis()), "0", sourcePage, "2");
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        params.pid = pid;
        params.tbpagetype = url;
        PostEventUtils.EventItem eventItem = new PostEventUtils.EventItem(header, "enter", params);
        PostEventUtils.postEvent(eventItem, true);
    }


    @Override
    public void onDestroy() {
        //退出百川SDK，释放资源
        AlibcTradeSDK.destory();
        super.onDestroy();
    }

    /**
     * The WebView calls this on its own background thread. An empty Observable emits only
     * completion, so observing it on the main thread moves the auth handling onto the UI thread.
     */
    @JavascriptInterface
    public void tht_auth_redirect(String authCode, String pid, String nickName, String errorCode, String state, String errorMsg, String refreshToken, String authLogin, String fresh) {
        Observable.empty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthCallback(this, state, fresh, pid, nickName, authCode, refreshToken, authLogin, errorCode, errorMsg));
        KLog.e("tht_auth_redirect", "Code_" + state + "----Message_" + errorCode);
    }
}
