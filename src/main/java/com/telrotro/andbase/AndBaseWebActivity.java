/*
 * Base activity hosting a WebView. initWebView wires the settings, a client that routes every link
 * through loadUrlOrDial, a chrome client for progress and file choosing, and this activity as
 * download listener. A file pick starts in the chrome client, which stores filePathCallback and
 * launches a chooser. It ends in onActivityResult, which turns the picked Uri into a file Uri,
 * answers the callback once and clears it. Lifecycle methods forward pause and resume to the
 * WebView and defer its teardown, and static helpers prune the WebView and app cache folders by
 * file age.
 */
package com.telrotro.andbase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telrotro.andbase.utils.FileUtil;
import com.telrotro.andbase.utils.MLogger;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Date;

import unnamed.WebDestroyTask;
import unnamed.WebJsCallback;

/**
 * Subclasses must call initWebView with their WebView's id before onResume, since onPause,
 * onResume and onBackPressed use webView directly.
 */
public class AndBaseWebActivity extends AndBaseActivity implements DownloadListener {
    public WebView webView;
    /**
     * Raw type because it holds either the Uri[] callback from onShowFileChooser or the single-Uri
     * one from showFileChooser; onActivityResult picks the shape by SDK level.
     */
    public ValueCallback filePathCallback;
    /**
     * Static and set by initWebSettings to a web_cache folder under the cache directory, so
     * pruneCache uses the path of the most recently initialized web activity.
     */
    public static String cachePath;
    public final static int REQUEST_FILE_CHOOSER = 255;

    public void initWebView(int webId) {
        this.webView = (WebView) findViewById(webId);
        initWebSettings(this.webView);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setWebViewClient(new PageWebViewClient());
        webView.setWebChromeClient(new FileChooserChromeClient());
        webView.setDownloadListener(this);
        webView.requestFocus();
    }

    private void initWebSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        cachePath = getCacheDir().getPath() + File.separator + "web_cache";
        settings.setAppCachePath(cachePath);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
    }

    private class PageWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation goes through loadUrlOrDial, and returning true stops the WebView
            // from loading it itself, so ordinary links are loaded by loadUrl there and tel: links
            // leave the page unchanged.
            loadUrlOrDial(view, url);
            return true;
        }
    }

    private class FileChooserChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            onProgressChanged2(view, newProgress);
        }

        public void showFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            AndBaseWebActivity.this.filePathCallback = uploadFile;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
            startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_FILE_CHOOSER);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadFile,
                                         FileChooserParams fileChooserParams) {
            AndBaseWebActivity.this.filePathCallback = uploadFile;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            // The chooser params are ignored here, so any type can be picked.
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_FILE_CHOOSER);
            return true;
        }
    }

    public void onProgressChanged2(WebView view, int newProgress) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_FILE_CHOOSER) {
            if (filePathCallback == null) {
                return;
            }

            // A cancelled pick or missing data still has to be answered: the callback gets null
            // and is cleared, as on every path below.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ?
                    null : intent.getData();

            if (result == null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
                return;
            }
            Log.i("UPFILE", "onActivityResult" + result.toString());
            // The picked content Uri is turned into a filesystem path and then into a file Uri; if
            // no path can be found, the pick is reported as empty.
            String filePath = FileUtil.getPathByUri(this, result);
            if (TextUtils.isEmpty(filePath)) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
                return;
            }
            result = Uri.fromFile(new File(filePath));
            Log.i("UPFILE", "onActivityResult after parser uri:" + result.toString());
            // From API 21 the callback is taken to come from onShowFileChooser and receives an
            // array holding the one Uri; below that, the single Uri is sent.
            if (Build.VERSION.SDK_INT >= 21) {
                filePathCallback.onReceiveValue(new Uri[]{result});
            } else {
                filePathCallback.onReceiveValue(result);
            }
            filePathCallback = null;

        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and finishes the activity only once none is
        // left.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        if (this.webView != null) {
            this.webView.getSettings().setBuiltInZoomControls(true);
            webView.setVisibility(View.GONE);
            // The WebView is hidden at once, and WebDestroyTask runs with this activity after that
            // timeout, after super.onDestroy has returned.
            final long timeout = ViewConfiguration.getZoomControlsTimeout();
            // Defer the teardown until the zoom controls have timed out
            this.webView.postDelayed(new WebDestroyTask(this), timeout);
        }
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String
            mimeType, long contentLength) {
        // Downloads are not handled in the app: the URL goes to whatever app resolves ACTION_VIEW
        // for it, and mimeType and length are unused.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public void onPause() {

        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
        webView.onResume();
    }

    public void callJavascript(String javaMeth, String jsonStr) {
        // Posting to the WebView's queue makes the JS call run on the UI thread even when
        // callJavascript is called from another thread.
        webView.post(new WebJsCallback(this, javaMeth, jsonStr));
    }

    /**
     * tel: URLs open the dialer with the number filled in instead of being loaded; every other URL
     * goes to the given WebView.
     */
    public void loadUrlOrDial(WebView webView, String url) {
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            startActivity(intent);
        } else {
            webView.loadUrl(url);
        }
    }

    public void fixWebViewWindowManager(WindowManager windowManager) {
        try {
            // Walks WebView's internal fields mWebViewCore and mBrowserFrame to the static
            // sConfigCallback by reflection and sets its mWindowManager; on a WebView lacking
            // these fields the lookup throws and the call does nothing.
            Field mWebViewCoreField = WebView.class.getDeclaredField("mWebViewCore");
            Class<?> mWebViewCoreClass = mWebViewCoreField.getType();

            Field mBrowserFrameField = mWebViewCoreClass.getDeclaredField("mBrowserFrame");
            Class<?> mBrowserFrameClass = mBrowserFrameField.getType();

            Field sConfigCallbackField = mBrowserFrameClass.getDeclaredField("sConfigCallback");
            sConfigCallbackField.setAccessible(true);
            Object sConfigCallback = sConfigCallbackField.get(null);
            if (sConfigCallback == null) {
                return;
            }
            Field mWindowManagerField = sConfigCallbackField.getType().getDeclaredField
                    ("mWindowManager");
            mWindowManagerField.setAccessible(true);
            mWindowManagerField.set(sConfigCallback, windowManager);
        } catch (Exception e) {
        }
    }


    /**
     * Recursively deletes files and folders under f whose modification time is older than numDays
     * and returns how many deletes succeeded; a null, missing or non-directory f gives 0.
     */
    public static int deleteFilesOlderThan(File f, int numDays) {
        int numDeleted = 0;

        if (f != null && f.exists() && f.isDirectory()) {
            try {
                for (File child : f.listFiles()) {
                    if (child.isDirectory()) {
                        // Children are pruned before the folder itself is checked, so a folder
                        // emptied here can then be deleted, since File.delete removes only empty
                        // directories.
                        numDeleted += deleteFilesOlderThan(child, numDays);
                    }
                    // numDays times the long DAY_IN_MILLIS is computed in long arithmetic; for 7
                    // days the cutoff is now minus 604,800,000 ms.
                    if (child.lastModified() < new Date().getTime() - numDays * DateUtils.DAY_IN_MILLIS) {
                        if (child.delete()) {
                            ++numDeleted;
                        }

                    }
                }
            } catch (Exception e) {
                // Any failure, such as listFiles returning null, stops this folder's walk, but the
                // count reached so far is still returned.
                MLogger.e(String.format("Failed to clean the cache, error %s", e.getMessage()));
            }
        }

        return numDeleted;
    }


    public static void pruneCache(Context context, int numDays) {
        CookieManager.getInstance().removeAllCookie();
        // All cookies are cleared above regardless of numDays; here the app_webview folder beside
        // the files directory is pruned together with cachePath.
        String webViewCacheDir = context.getFilesDir().getParent()
                + File.separator + "app_webview";
        MLogger.i(String.format("Starting cache prune, deleting files older than %d days", numDays));
        int numWebViewFilesDeleted = deleteFilesOlderThan(new File(webViewCacheDir), numDays);
        int numAppCacheFilesDeleted = deleteFilesOlderThan(new File(cachePath), numDays);
        int numFilesDeleted = numWebViewFilesDeleted + numAppCacheFilesDeleted;
        MLogger.i(String.format("Cache pruning completed, %d files deleted", numFilesDeleted));
    }
}
