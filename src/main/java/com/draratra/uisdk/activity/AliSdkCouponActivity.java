/*
 * Opens the url passed through start in a WebView, sending two fixed extra headers with that first
 * load. It also reports an "enter" event for the "tbpage" page with the source page and the SDK
 * pid. The back key walks back through the WebView history before closing the page. Activity
 * results go to the auth CallbackContext, and onDestroy calls AlibcTradeSDK.destory.
 */
package com.draratra.uisdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.utils.PostEventUtils;
import com.draratra.uisdk.utils.StatusUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.CouponBackClickListener;
import unnamed.CouponImageBackClickListener;
import unnamed.ResourceIds;
import unnamed.UserDataManager;

public class AliSdkCouponActivity extends Activity {

    public WebView webView;
    /**
     * Filled by initHeaders before the first load; only that first loadUrl call passes these
     * headers.
     */
    public Map<String, String> headers = new HashMap<>();
    public TextView backTextView;
    public TextView titleView;
    public ImageView backImageView;
    public View statusBarView;

    @Override
    public void onBackPressed() {
        // Goes back one WebView history step while one exists; the page closes only when no
        // history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusUtils.setStatusBarLightMode(AliSdkCouponActivity.this,true);
        // initViews sets the content view itself, so it must run before any view is used.
        initViews();
        initHeaders();
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url, headers);
        String from = getIntent().getStringExtra("parameter_source_page");
        // The event is stamped with the current time in milliseconds as a string, along with the
        // source page from the intent.
        PostEventUtils.EventHeader header = new PostEventUtils.EventHeader("tbpage", String.valueOf(System.currentTimeMillis()), "0", from, "2");
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        params.pid = UserDataManager.getInstance().getSdkPid();
        PostEventUtils.EventItem eventItem = new PostEventUtils.EventItem(header, "enter", params);
        // The event carries the pid read from UserDataManager at creation time.
        PostEventUtils.postEvent(eventItem, true);
    }

    @Override
    public void onDestroy() {
        AlibcTradeSDK.destory();
        super.onDestroy();
    }

    private void initViews() {
        setContentView(ResourceIds.Layouts.taoui_web);
        webView = findViewById(ResourceIds.Ids.progress_webview);
        statusBarView = findViewById(ResourceIds.Ids.status_bar_view);
        backImageView = findViewById(ResourceIds.Ids.img_backs);
        backTextView = findViewById(ResourceIds.Ids.tv_back);
        titleView = findViewById(ResourceIds.Ids.tv_title);

        backTextView.setOnClickListener(new CouponBackClickListener(this));
        backImageView.setOnClickListener(new CouponImageBackClickListener(this));
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The cast requires the status-bar view to sit inside a LinearLayout; any other parent
        // would throw ClassCastException here.
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
        layoutParam.width = metrics.widthPixels;
        layoutParam.height = Util.getStatusBarHeight(this);
        statusBarView.setLayoutParams(layoutParam);
    }

    /**
     * Both the url and the source page travel as intent extras, which onCreate reads back.
     */
    public static void start(Context context, String url, String pageName) {
        context.startActivity(new Intent(context, AliSdkCouponActivity.class)
                .putExtra("url", url)
                .putExtra("parameter_source_page", pageName));
    }


    private void initHeaders() {
        headers.put("isv_code", "appisvcode");
        headers.put("alibaba", "阿里巴巴");
    }

    /**
     * 处理交易回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result to CallbackContext without calling super.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }
}
