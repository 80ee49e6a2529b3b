/*
 * Hosts a WebView page whose content load is posted 500 ms after creation through a
 * NativeDelayedLoadRunnable. The window draws under the status bar with dark status-bar icons.
 * Creation also reports an "enter" event for the "tbpage" page with the source page and the SDK
 * pid. The back key walks back through the WebView history before closing the page. Results go to
 * the auth CallbackContext, and onDestroy calls AlibcTradeSDK.destory.
 */
package com.draratra.uisdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.draratra.uisdk.utils.PostEventUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.NativeDelayedLoadRunnable;
import unnamed.FinishClickListener;
import unnamed.NativeImageBackClickListener;
import unnamed.ResourceIds;
import unnamed.UserDataManager;

public class AliSdkNativeActivity extends Activity {

    public WebView webView;
    public TextView backTextView;
    public TextView titleView;
    public ImageView backImageView;
    public Map<String, String> headers = new HashMap<>();

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout-fullscreen lets content draw under the status bar, and the light-status-bar flag
        // switches its icons to a dark colour.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initViews();
        initHeaders();

        // A Handler created in onCreate uses the main looper, so the delayed runnable runs on the
        // UI thread 500 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new NativeDelayedLoadRunnable(this), 500);
        String from = getIntent().getStringExtra("parameter_source_page");
        PostEventUtils.EventHeader header = new PostEventUtils.EventHeader("tbpage", String.valueOf(System.currentTimeMillis()), "0", from, "2");
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        params.pid = UserDataManager.getInstance().getSdkPid();
        // The event uses the same fields as the other web pages: the current time, the source page
        // and the SDK pid.
        PostEventUtils.EventItem eventItem = new PostEventUtils.EventItem(header, "enter", params);
        PostEventUtils.postEvent(eventItem, true);
    }

    @Override
    public void onDestroy() {
        AlibcTradeSDK.destory();
        super.onDestroy();
    }

    /**
     * Sets its own content view, so view lookups here come after it.
     */
    private void initViews() {
        setContentView(ResourceIds.Layouts.taoui_web);
        webView = findViewById(ResourceIds.Ids.progress_webview);
        backImageView = findViewById(ResourceIds.Ids.img_backs);
        backTextView = findViewById(ResourceIds.Ids.tv_back);
        titleView = findViewById(ResourceIds.Ids.tv_title);
        // The text back button is bound to a FinishClickListener, while the image button uses a
        // separate listener.
        backTextView.setOnClickListener(new FinishClickListener(this));
        backImageView.setOnClickListener(new NativeImageBackClickListener(this));
    }

    private void initHeaders() {
        headers.put("isv_code", "appisvcode");
        headers.put("alibaba", "阿里巴巴");
    }

    /**
     * Both the url and the source page travel as intent extras.
     */
    public static void start(Context context, String url, String pageName) {
        context.startActivity(new Intent(context, AliSdkNativeActivity.class)
                .putExtra("url", url)
                .putExtra("parameter_source_page", pageName));
    }


    /**
     * 处理交易回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result to CallbackContext without calling super.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Exposes the WebView to other classes, such as the delayed runnable, that receive only the
     * activity.
     */
    public static WebView getWebView(AliSdkNativeActivity activity) {
        return activity.webView;
    }
}
