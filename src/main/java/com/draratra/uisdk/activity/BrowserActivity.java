package com.draratra.uisdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import com.telrotro.andbase.AndBaseWebActivity;

import unnamed.R;

/**
 * A plain in-app browser for outside pages (the shortcut menu's links): no login headers and no
 * JS bridge. The page's own title replaces parameter_title once it loads.
 */
public class BrowserActivity extends AndBaseWebActivity {

    public static final String PARAMETER_URL = "parameter_url";
    public static final String PARAMETER_TITLE = "parameter_title";

    public TextView titleView;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(PARAMETER_URL, url);
        intent.putExtra(PARAMETER_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taoui_activity_browser);
        titleView = findViewById(R.id.tv_title);
        titleView.setText(getIntent().getStringExtra(PARAMETER_TITLE));
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        initWebView(R.id.progress_webview);
        String url = getIntent().getStringExtra(PARAMETER_URL);
        if (!TextUtils.isEmpty(url)) {
            loadUrlOrDial(webView, url);
        }
    }

    @Override
    public void onProgressChanged2(WebView view, int newProgress) {
        if (newProgress == 100 && !TextUtils.isEmpty(view.getTitle())) {
            titleView.setText(view.getTitle());
        }
    }
}
