/*
 * Hosts a web page in a WebView with a title bar, a styled status bar and a JavaScript bridge
 * named "thtapp". Through the bridge the page can navigate, share, save images, ask for login and
 * get an invite code. Static launch methods put the URL and options into Intent extras. onCreate
 * reads them, builds the views, styles the status bar, then loads the URL, adding token headers
 * only for HTTPS URLs of one host. Bridge calls arrive off the UI thread, so their UI work is
 * posted to the main thread, and login results return as EventBus messages, which the loginPending
 * and invitePending flags turn into page updates.
 */
package com.draratra.uisdk.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlaza.library_comres.bean.ShareBean;
import com.evlaza.library_comres.bean.THT_User;
import com.evlaza.library_comres.bean.user.UserCenterBean;
import com.evlaza.library_comres.utils.MoreBaseUrlInterceptor;
import com.evlaza.library_comres.utils.NSRBase64;
import com.evlaza.library_comres.utils.NotProguard;
import com.evlaza.library_comres.utils.Util;
import com.google.gson.Gson;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.FileUtils;
import com.draratra.uisdk.utils.HeaderUtil;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.CommonDialog;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.AppManager;
import unnamed.BaseDialog3;
import unnamed.DownloadSubscriber;
import unnamed.InviteCodeConsumer;
import unnamed.MessageEvent;
import rx.Observable;
import unnamed.PackageUtils;
import unnamed.PermissionCancelListener;
import unnamed.PermissionConfirmListener;
import unnamed.R;
import unnamed.RetryClickListener;
import unnamed.ShareClickListener;
import unnamed.ShareDialog3;
import unnamed.WebViewShowRunnable;
import org.greenrobot.eventbus.EventBus;
import unnamed.TitleChromeClient;
import unnamed.UserCenterCallback;
import unnamed.UserDataManager;
import unnamed.WebBackListener;
import unnamed.WebLoadListener;
import unnamed.WebViewCloseListener;
import org.greenrobot.eventbus.Subscribe;
import rx.schedulers.Schedulers;

/**
 * 通用的WebView页面
 */
public class WebViewActivity extends BaseActivity {

    public TextView title_tv;
    public TextView subTitle_tv;
    public TinyWebView webView;
    public ImageView back_image;
    public ImageView close_image;
    public ImageView shareImg;
    public String title;
    public String subTitle;
    /**
     * Request code used by launchForResult, launchWithColors and launchWithTitle, so the caller's
     * onActivityResult can match results from this page.
     */
    public static final int REQUEST_CODE = 10202;
    private static final String PARAMETER_TITLE = "title";
    private static final String PARAMETER_SUB_TITLE = "sub_title";
    private static final String PARAMETER_WEBVIEW_URL = "webview_url";
    private static final String PARAMETER_DATA_MAP = "parameter_data_map";
    /**
     * Not an extra key: it is the value compared with the "return_home" entry of the info map in
     * launchWithReturnHome.
     */
    private static final String PARAMETER_RETURN_HOME = "1"; //是否返回首页
    /**
     * Written and read only through the static setResultCode and getResultCode helpers below.
     */
    public int resultCode = 0;
    public ShareDialog3 shareDialog;//分享弹窗
    /**
     * Starts as an empty bean; thtShowShare replaces it with the bean parsed from the page's JSON.
     */
    public ShareBean shareBean = new ShareBean();

    public String url;
    /**
     * Lets onResume skip the page's resume hook on the resume that directly follows onCreate.
     */
    public boolean firstResume = true;// 是否是第一次resume(初次loading完成)

    /**
     * Set only when launched through launchWithData; its "share_data" entry is shown as a share
     * dialog in onCreate.
     */
    public HashMap<String, String> dataMap;

    /**
     * Remembered so onPermissionResult can call tht_download again with the same URL once storage
     * permission is granted.
     */
    public String downloadUrl = null;

    /**
     * Built on the first storage denial and reused on later denials.
     */
    public CommonDialog permissionDialog;

    /************************ START: 启动方法集合 ****************************/

    @NotProguard
    public static void launch(Context context, String url) {
        // Only the URL is passed, so title, subtitle, colors and data map take their defaults in
        // readIntentExtras and initStatusBar.
        Intent mIntent = new Intent(context, WebViewActivity.class);
        mIntent.putExtra(PARAMETER_WEBVIEW_URL, url);
        context.startActivity(mIntent);
    }

    /**
     * 启动activity，需要返回首页
     *
     * @param mActivity
     * @param url
     * @param info
     * @param sourcePage
     */
    public static void launchWithReturnHome(Activity mActivity, String url, HashMap<String, String> info, String sourcePage) {
        Intent mIntent = new Intent(mActivity, WebViewActivity.class);
        mIntent.putExtra(PARAMETER_WEBVIEW_URL, url);
        mIntent.putExtra("parameter_source_page", sourcePage);
        // A null map, or any "return_home" value other than "1", takes the plain start below; for
        // example {"return_home":"1"} starts IndexActivity and this page together.
        if (info != null && PARAMETER_RETURN_HOME.equals(info.get("return_home"))) {
            // 返回首页
            Intent indexIntent = new Intent(mActivity, IndexActivity.class);
            indexIntent.putExtra("parameter_source_page", sourcePage);
            indexIntent.putExtra("hasSign", true);
            // startActivities puts the last Intent on top, so IndexActivity sits under this page
            // and back navigation leads to it.
            mActivity.startActivities(new Intent[]{indexIntent, mIntent});
        } else {
            mActivity.startActivity(mIntent);
        }
    }

    /**
     * 带参数
     *
     * @param activity
     * @param url
     * @param info
     * @param sourcePage
     */
    public static void launchWithData(Activity activity, String url, HashMap<String, String> info, String sourcePage) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(PARAMETER_WEBVIEW_URL, url);
        intent.putExtra("parameter_source_page", sourcePage);
        // HashMap is Serializable, so the map travels as a serializable extra and is cast back in
        // readIntentExtras.
        intent.putExtra(PARAMETER_DATA_MAP, info);
        activity.startActivity(intent);
    }

    /**
     * result
     *
     * @param activity
     * @param url
     */
    public static void launchForResult(Activity activity, String url, String sourcePage) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(PARAMETER_WEBVIEW_URL, url);
        intent.putExtra("parameter_source_page", sourcePage);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 指定标题栏颜色
     *
     * @param activity
     * @param url
     */
    public static void launchWithColors(Activity activity, String url, int textColor, int bg, boolean isDrak) {// isDark 状态栏是否使用深色文字
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(PARAMETER_WEBVIEW_URL, url);
        intent.putExtra("textColor", textColor);
        intent.putExtra("bg", bg);
        // Stored under the key "isDark", the key initStatusBar reads; the putExtra of textColor is
        // what switches initStatusBar to custom colors.
        intent.putExtra("isDark", isDrak);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 指定标题
     *
     * @param activity
     * @param url
     */
    public static void launchWithTitle(Activity activity, String url, String title, String subTitle, String sourcePage) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(PARAMETER_WEBVIEW_URL, url);
        intent.putExtra(PARAMETER_TITLE, title);
        intent.putExtra(PARAMETER_SUB_TITLE, subTitle);
        intent.putExtra("parameter_source_page", sourcePage);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /************************ END: 启动方法集合 ****************************/

    /*************************
     * init start
     ****************************/
    private void readIntentExtras() {
        url = getIntent().getStringExtra(PARAMETER_WEBVIEW_URL);
        title = getIntent().getStringExtra(PARAMETER_TITLE);
        subTitle = getIntent().getStringExtra(PARAMETER_SUB_TITLE);
        try {
            // The cast is unchecked; if reading the extra throws, the exception is logged and
            // dataMap stays null.
            dataMap = (HashMap<String, String>) getIntent().getSerializableExtra(PARAMETER_DATA_MAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchUserCenterData() {
        // Results go to UserCenterCallback; thtGetInviteCode calls this when no cached code
        // exists, and handleMessage calls it after login when invitePending is set.
        AppManager.getUserCenterData(new UserCenterCallback(this));
    }

    private void initViews() {
        title_tv = (TextView) findViewById(R.id.tv_title);
        subTitle_tv = (TextView) findViewById(R.id.tv_sub_title);
        webView = (TinyWebView) findViewById(R.id.progress_webview);
        back_image = findViewById(R.id.img_backs);
        close_image = findViewById(R.id.iv_close);
        shareImg = findViewById(R.id.iv_share);
        // statusBarView and toolbarView are assigned here, so initViews must run before
        // initStatusBar, which uses toolbarView.
        statusBarView = findViewById(R.id.status_bar_view);
        toolbarView = findViewById(R.id.toolbar);
        subTitle_tv.setVisibility(View.GONE);
        shareImg.setVisibility(View.GONE);
        shareImg.setOnClickListener(new ShareClickListener(this));
        back_image.setOnClickListener(new WebBackListener(this));
        close_image.setOnClickListener(new WebViewCloseListener(this));
        webView.setLoadListener(new WebLoadListener(this));
        // noNetText is not assigned in this class, so it is null-checked before the retry listener
        // is attached.
        if (noNetText != null) {
            noNetText.setOnClickListener(new RetryClickListener(this));
        }
        // The spacer above the toolbar is sized to the full screen width and the system status bar
        // height, so the toolbar is not drawn under the status bar.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
        params.width = dm.widthPixels;
        params.height = Util.getStatusBarHeight(WebViewActivity.this);
        statusBarView.setLayoutParams(params);
        // The subtitle is considered only when a title is given; with no title it stays hidden
        // from the setVisibility call above.
        if (!TextUtils.isEmpty(title)) {
            title_tv.setText(title);
            if (!TextUtils.isEmpty(subTitle)) {
                subTitle_tv.setVisibility(View.VISIBLE);
                // The subtitle is rendered as HTML, so it may carry simple markup such as colored
                // spans.
                subTitle_tv.setText(Html.fromHtml(subTitle));
            } else {
                subTitle_tv.setVisibility(View.GONE);
            }
        }
    }

    private void loadWebContent() {
        // The chrome client is set before any load so it receives callbacks from the first page.
        TitleChromeClient mWebChromeClient = new TitleChromeClient(this);
        webView.setWebChromeClient(mWebChromeClient);
        // An empty URL loads nothing, but the JavaScript interface is still added below.
        if (!TextUtils.isEmpty(url)) {
            webView.setProgressbaIsVisible(View.GONE);
            // Only HTTPS URLs of this host get the extra query and the identity headers; every
            // other URL loads with no token.
            if (HeaderUtil.isHttpsUrlOf(url, "shopapp.example")) {
                url = HeaderUtil.getUrlAppend(url);
                Map<String, String> header = new HashMap<>();
                // User-Agent is added as a header only on API 17 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    header.put("User-Agent", MoreBaseUrlInterceptor.getDefaultUserAgent());
                }
                try {
                    // THTINFO is the header bean as JSON, then Base64, then getValueEncoded; if
                    // encoding throws, this header is left out and the load still goes on.
                    header.put("THTINFO", MoreBaseUrlInterceptor.getValueEncoded(NSRBase64.encodeToString(new Gson()
                            .toJson(MoreBaseUrlInterceptor.getHeadersBean()))));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                THT_User user = UserDataManager.getInstance().getUser();
                // A logged-out user still sends TOKEN and TOKEN2, with empty strings as values.
                String token = user != null ? user.token : "";
                String token2 = user != null ? user.token2 : "";
                header.put("TOKEN", token);
                header.put("TOKEN2", token2);
                webView.loadUrl(url, header);
            } else {
                webView.loadUrl(url);
            }
        }
        // Every @JavascriptInterface method of this activity becomes callable from page script as
        // thtapp.<method>.
        webView.addJavascriptInterface(this, "thtapp");
    }

    public View statusBarView;
    public View toolbarView;

    /**
     * 处理状态栏
     */
    private void initStatusBar() {
        // The default -111111111 means no textColor extra was given, i.e. the page was not started
        // through launchWithColors.
        int textColor = getIntent().getIntExtra("textColor", -111111111);
        int bg = getIntent().getIntExtra("bg", Color.WHITE);
        // isDark defaults to true, which sets light status bar mode with dark icons.
        boolean isDrak = getIntent().getBooleanExtra("isDark", true);
        if (textColor != -111111111) {
            // Dark text pairs with the taoui_iv_back icon; otherwise light-mode is turned off and
            // taoui_iv_back_default is used.
            if (isDrak) {
                StatusUtils.setStatusBarLightMode(WebViewActivity.this, true);
                back_image.setImageResource(R.drawable.taoui_iv_back);
            } else {
                StatusUtils.setStatusBarLightMode(WebViewActivity.this, false);
                back_image.setImageResource(R.drawable.taoui_iv_back_default);
            }
            toolbarView.setBackgroundColor(bg);
            // transparencyBar runs after the toolbar color is set, so the custom background shows
            // behind the status bar area.
            StatusUtils.transparencyBar(WebViewActivity.this);
            title_tv.setTextColor(textColor);
        } else {
            // Without custom colors only light status bar mode is set; toolbar and title keep
            // their layout colors.
            StatusUtils.setStatusBarLightMode(WebViewActivity.this, true);
        }
    }

    /*************************
     * init end
     ****************************/

    // 供外部监听类访问页面状态
    public static ShareBean getShareBean(WebViewActivity activity) {
        return activity.shareBean;
    }

    public static TextView getSubTitleView(WebViewActivity activity) {
        return activity.subTitle_tv;
    }

    public static ImageView getShareImage(WebViewActivity activity) {
        return activity.shareImg;
    }

    public static CommonDialog getPermissionDialog(WebViewActivity activity) {
        return activity.permissionDialog;
    }

    public static TinyWebView getWebView(WebViewActivity activity) {
        return activity.webView;
    }

    public static int getResultCode(WebViewActivity activity) {
        return activity.resultCode;
    }

    /**
     * Re-running loadWebContent sets a new chrome client, reloads the current url with fresh
     * headers and adds the interface again.
     */
    public static void loadWebContent(WebViewActivity activity) {
        activity.loadWebContent();
    }

    public static String getTitleText(WebViewActivity activity) {
        return activity.title;
    }

    public static TextView getTitleView(WebViewActivity activity) {
        return activity.title_tv;
    }

    public static void showShareDialog(WebViewActivity activity, ShareBean shareBean) {
        activity.showShareDialog(shareBean);
    }

    /**
     * updateLoadingState, changeLoadingState and applyLoadingState all forward the same state to
     * setLoadingState.
     */
    public static void updateLoadingState(WebViewActivity activity, int state) {
        activity.setLoadingState(state);
    }

    public static void changeLoadingState(WebViewActivity activity, int state) {
        activity.setLoadingState(state);
    }

    public static void applyLoadingState(WebViewActivity activity, int state) {
        activity.setLoadingState(state);
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static int setResultCode(WebViewActivity activity, int resultCode) {
        activity.resultCode = resultCode;
        return resultCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so share flows that leave the app can finish their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history and closes the page only when there is no earlier
        // page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taoui_web_activity);
        // Registered here and unregistered in onDestroy; handleMessage receives the events.
        EventBus.getDefault().register(this);
        // Order matters: readIntentExtras must come before initViews (title) and loadWebContent
        // (url), and initViews before initStatusBar (views).
        initLoadingViews();
        readIntentExtras();
        initViews();
        initStatusBar();
        loadWebContent();
        // A "share_data" entry is handled as if the page itself had called thtShowShare.
        if (dataMap != null) {
            String shareJson = dataMap.get("share_data");
            if (!TextUtils.isEmpty(shareJson)) {
                thtShowShare(shareJson);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is emptied, destroyed and nulled, so the null checks in onResume and
        // onPermissionResult skip it afterwards.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        EventBus.getDefault().unregister(this);
        // Frees the share SDK's hold on this activity.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume after the first, for example returning from a screen opened by the page,
        // the page's tht_onResume function is called.
        if (!firstResume) {
            if (webView != null) {
                webView.loadUrl(("javascript:tht_onResume()"));
            }
        }
        firstResume = false;

    }

    @Override
    public BaseDialog3 showNextDialog() {
        // Returns null, so this page supplies no follow-up dialog.
        return null;
    }

    @JavascriptInterface
    public boolean thtInstalled() {
        // Reports to the page whether the package named here is installed.
        return PackageUtils.isAppInstalled("com.lorrolor.tht");
    }

    /**
     * Set by tht_back(boolean); when the login event arrives it makes handleMessage push user info
     * to the page once.
     */
    public boolean loginPending = false;

    /**
     * 返回table
     *
     * @param isFinish
     */
    @JavascriptInterface
    public void tht_back(boolean isFinish) {
        // Routes to login and marks loginPending so the page receives initInfo after login; with
        // isFinish true the page also closes.
        AppManager.routeToLogin(this, sourcePage, null);
        loginPending = true;//登录后把用户信息传给H5
        if (isFinish) {
            finish();
        }
    }

    /**
     * 返回table
     */
    @JavascriptInterface
    public void tht_back() {
        // Unlike the one-argument form, this always closes the page and does not set loginPending.
        AppManager.routeToLogin(this, sourcePage, null);
        finish();
    }

    /**
     * 跳转到新页面
     *
     * @param url url
     */
    @JavascriptInterface
    public void tht_jump(String url) {
        // The source label depends on the URL: any URL containing "callhome" is tagged
        // "WebViewActivity", every other one "mall_h5".
        AppManager.openLink(this, url, url.contains("callhome") ? WebViewActivity.class.getSimpleName() : "mall_h5");
    }

    /**
     * 跳转到新页面
     *
     * @param url         url
     * @param isCloseSelf 是否关闭当前页
     */
    @JavascriptInterface
    public void tht_jump(String url, boolean isCloseSelf) {
        // finish only schedules the close, so this activity can still open the link on the next
        // line.
        if (isCloseSelf) {
            finish();
        }
        AppManager.openLink(this, url, url.contains("callhome") ? WebViewActivity.class.getSimpleName() : "mall_h5");
    }

    /**
     * 分享
     *
     * @param json
     */
    @JavascriptInterface
    public void tht_share(String json) {
        try {
            // Parsed into a local bean on the bridge thread; the dialog is shown on the UI thread,
            // and the bean's own shareType picks direct share or dialog.
            final ShareBean shareBean = new Gson().fromJson(
                    json, ShareBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showShareDialog(shareBean);
                }
            });
            KLog.e("tht_share", System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示分享弹窗
     */
    @JavascriptInterface
    public void thtShowShare(final String json) {
        try {
            // Unlike tht_share, this replaces the shareBean field, which the static getShareBean
            // exposes to the listener classes.
            shareBean = new Gson().fromJson(
                    json, ShareBean.class);
            // 0 is a value that falls to the default branch in showShareDialog, which shows the
            // dialog instead of sharing directly.
            shareBean.shareType = 0;
            if (TextUtils.isEmpty(shareBean.pic_url)) {
                // An empty picture URL is replaced with "1" rather than left empty.
                shareBean.pic_url = "1";
            }
            runOnUiThread(new WebViewShowRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示分享弹窗或直接分享
     *
     * @param shareBean
     */
    private void showShareDialog(ShareBean shareBean) {
        // The dialog is built and registered with addDialog once; later calls only swap its bean.
        if (shareDialog == null) {
            shareDialog = new ShareDialog3(this, shareBean);
            shareDialog.setEventIds(pageId, sourcePage);
            addDialog(shareDialog);
        }
        shareDialog.setShareBean(shareBean);
        // shareType 1 calls shareToWeixin and 2 calls shareToWeixinCircle without showing the
        // dialog; any other value shows it.
        switch (shareBean.shareType) {
            case 1:
                shareDialog.shareToWeixin();
                break;
            case 2:
                shareDialog.shareToWeixinCircle();
                break;
            default:
                shareDialog.show();
                break;
        }
    }

    /**
     * 图片保存到手机
     *
     * @param url
     */
    @JavascriptInterface
    public void tht_download(String url) {
        //高版本需要进行动态权限的检查
        downloadUrl = url;
        // An empty or null URL does nothing beyond storing it in downloadUrl.
        if (!TextUtils.isEmpty(url)) {
            // Without permission this returns now; onPermissionResult calls tht_download again
            // with downloadUrl if the user grants it.
            if (!requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                //没有权限，return
                return;
            }
            List<String> imgss = new ArrayList<>();
            imgss.add(url);
            // One image is saved under DCIM/tht with the current time in milliseconds as its name
            // argument; work runs on the IO scheduler and the result reaches DownloadSubscriber on
            // the main thread.
            FileUtils.downloadImages(null, imgss, System.currentTimeMillis() + "", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "tht")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DownloadSubscriber(this));
        }
    }

    @Subscribe
    public void handleMessage(MessageEvent event) {
        // "message_finish" lets any sender close this page.
        if ("message_finish".equals(event.getMessage())) {
            finish();
        } else if (event.getMessage().equals("tht_message_login_in")) {
            // The user info push happens only for a login started by tht_back(boolean), and the
            // flag is cleared first so it runs once.
            if (loginPending) {
                loginPending = false;
                try {
                    JSONObject json = new JSONObject();
                    try {
                        // Built the same way as the THTINFO header in loadWebContent; if encoding
                        // throws, the JSON simply lacks "thtinfo".
                        String THTINFO = NSRBase64.encodeToString(new Gson().toJson(MoreBaseUrlInterceptor.getHeadersBean()));
                        json.put("thtinfo", MoreBaseUrlInterceptor.getValueEncoded(THTINFO));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    THT_User user = UserDataManager.getInstance().getUser();
                    String token = user != null ? user.token : "";
                    json.put("token", token);
                    // The JSON text is passed as an object literal, e.g.
                    // initInfo({"thtinfo":"…","token":"…"}); unlike the load headers, no token2 is
                    // sent.
                    webView.loadUrl("javascript:initInfo(" + json.toString() + ")");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A login started by thtGetInviteCode is followed by fetching user center data, which
            // provides the invite code.
            if (invitePending) {
                fetchUserCenterData();
            }
        }
    }

    /**
     * Set when thtGetInviteCode had to route to login first.
     */
    public boolean invitePending = false;

    /**
     * 获取邀请码
     */
    @JavascriptInterface
    public void thtGetInviteCode() {
        // A logged-out user is sent to login and the request is resumed from handleMessage after
        // the login event.
        if (!AppManager.hasUserToken()) {
            AppManager.routeToLogin(this, getPageName(), "");
            invitePending = true;
            return;
        }
        UserCenterBean userCenterBean = UserDataManager.getInstance().getUserCenterBean();
        // A cached, non-empty code is handed to InviteCodeConsumer through an Rx chain observed on
        // the main thread; otherwise the data is fetched again.
        if (userCenterBean != null && !TextUtils.isEmpty(userCenterBean.invitation_code)) {
            Observable.empty().observeOn(AndroidSchedulers.mainThread()).subscribe(new InviteCodeConsumer(this, userCenterBean));
        } else {
            fetchUserCenterData();
        }
    }

    @Override
    public void onPermissionResult(boolean isGranted, String permission) {
        super.onPermissionResult(isGranted, permission);
        // Only the storage permission requested by tht_download is handled here.
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            if (isGranted) {
                // Retries the download with the URL remembered before the request.
                tht_download(downloadUrl);
            } else {
                if (webView != null) {
                    // Tells the page the download ended with result 2 on denial, before the
                    // settings dialog is shown.
                    webView.loadUrl(("javascript:tht_downloadResult(" + 2 + ")"));
                }
                if (permissionDialog == null) {
                    permissionDialog = new CommonDialog(WebViewActivity.this);
                    addDialog(permissionDialog);
                }
                // Both buttons are wired to listener classes that receive this activity.
                permissionDialog.setContent("请在“设置-示例应用”权限中，允许访问您的照片")
                        .setLeftButtonVisible(true)
                        .setLeftButton("暂不", new PermissionCancelListener(this))
                        .setRightButtonVisible(true)
                        .setRightButton("好", new PermissionConfirmListener(this))
                        .show();
            }
        }

    }
}
