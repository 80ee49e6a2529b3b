package com.draratra.uisdk.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * The app's WebView: JavaScript and storage on, a thin progress bar along the top while a page
 * loads, http(s) links kept inside, other schemes handed to the system. setLoadListener hears of
 * page starts, finishes and errors.
 */
public class TinyWebView extends WebView {

    public interface LoadListener {
        void onPageStarted(String url);

        void onPageFinished(String url);

        void onReceivedError(int errorCode, String description);
    }

    public final ProgressBar progressBar;
    private boolean progressEnabled = true;
    private LoadListener loadListener;

    public TinyWebView(Context context) {
        this(context, null);
    }

    public TinyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(GONE);
        int height = (int) (2 * context.getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        setWebViewClient(new Client());
    }

    public void setLoadListener(LoadListener listener) {
        this.loadListener = listener;
    }

    /** GONE keeps the progress bar hidden for good, VISIBLE shows it while pages load. */
    public void setProgressbaIsVisible(int visibility) {
        progressEnabled = visibility == View.VISIBLE;
        progressBar.setVisibility(visibility == View.VISIBLE ? progressBar.getVisibility() : visibility);
    }

    public void setProgress(int progress) {
        if (progressEnabled) {
            progressBar.setProgress(progress);
            progressBar.setVisibility(progress >= 100 ? GONE : VISIBLE);
        }
    }

    private class Client extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleScheme(request.getUrl());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            setProgress(10);
            if (loadListener != null) {
                loadListener.onPageStarted(url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            setProgress(100);
            if (loadListener != null) {
                loadListener.onPageFinished(url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            setProgress(100);
            if (loadListener != null) {
                loadListener.onReceivedError(errorCode, description);
            }
        }
    }

    /** Links other than http(s) open in the app that handles them, when there is one. */
    private boolean handleScheme(Uri uri) {
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
