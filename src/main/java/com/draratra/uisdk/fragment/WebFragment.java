/*
 * Hosts a TinyWebView inside a fragment. The factory methods store a URL and a title flag in the
 * arguments bundle, and onCreate reads them back. onCreateView then inflates the layout, wires the
 * retry, load and progress listeners, sizes the status-bar spacer and loads the page. URLs that
 * pass the HeaderUtil HTTPS host check are rewritten and sent with extra headers: a user agent,
 * encoded header info and the current user's tokens. Other URLs load plainly, and pages call back
 * through the "thtapp" JavaScript bridge to open links via AppManager.
 */
package com.draratra.uisdk.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.evlaza.library_comres.bean.THT_User;
import com.evlaza.library_comres.utils.MoreBaseUrlInterceptor;
import com.evlaza.library_comres.utils.NSRBase64;
import com.evlaza.library_comres.utils.Util;
import com.google.gson.Gson;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.activity.TinyWebView;
import com.draratra.uisdk.base.ThtBaseFragment;
import com.draratra.uisdk.utils.HeaderUtil;
import com.draratra.uisdk.utils.StatusUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppManager;
import unnamed.WebRetryClickListener;
import unnamed.WebLoadListener;
import unnamed.WebProgressChromeClient;
import unnamed.ResourceIds;
import unnamed.BasePresenter2;
import unnamed.UserDataManager;

public class WebFragment extends ThtBaseFragment {
    /**
     * These keys are shared by the factory methods and onCreate; if one side changes without the
     * other, onCreate gets a null URL and the default title flag.
     */
    public static final String ARG_URL = "parameter_web_fragment_url";
    public static final String ARG_HAS_TITLE = "parameter_has_title";
    public TinyWebView webView;
    public String url;
    public TextView titleText;
    /**
     * Defaults to true so a fragment built by newInstance, which never stores ARG_HAS_TITLE, still
     * shows its title bar.
     */
    public boolean hasTitle = true;
    public View titleBar, statusBarView;
    public double progress;

    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 增加加载网页的title
     * @param url
     * @param hasTitle
     * @return
     */
    public static WebFragment newInstanceWithTitle(String url, boolean hasTitle) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putBoolean(ARG_HAS_TITLE, hasTitle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs rootView to be inflated first, and must run before onCreateView's hasTitle branch
     * reads statusBarView.
     */
    private void initStatusBar() {
        statusBarView = rootView.findViewById(ResourceIds.id.status_bar_view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        params.width = dm.widthPixels;
        params.height = Util.getStatusBarHeight(getContext());

        statusBarView.setLayoutParams(params);

    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when a factory method built the fragment; without them url stays
        // null and loadUrl skips loading.
        if (null != getArguments()) {
            url = getArguments().getString(ARG_URL);
            hasTitle = getArguments().getBoolean(ARG_HAS_TITLE, true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceIds.layout.taoui_fragment_web, container, false);
        webView = (TinyWebView) rootView.findViewById(ResourceIds.id.progress_webview);
        rootView.findViewById(ResourceIds.id.iv_back).setVisibility(View.GONE);
        titleBar = rootView.findViewById(ResourceIds.id.fra_title);
        titleText = (TextView) rootView.findViewById(ResourceIds.id.tv_title);
        titleText.setText("商学院");
        bindLoadingViews();
        // The retry listener is attached only if bindLoadingViews left a no-network text view to
        // click.
        if (this.noNetText != null) {
            this.noNetText.setOnClickListener(new WebRetryClickListener(this));
        }
        webView.setLoadListener(new WebLoadListener(this));
        initStatusBar();
        loadUrl();
        if (hasTitle) {
            titleBar.setVisibility(View.VISIBLE);
            statusBarView.setVisibility(View.VISIBLE);

        } else {
            titleBar.setVisibility(View.GONE);
            statusBarView.setVisibility(View.GONE);
        }
        return rootView;
    }

    /**
     * The chrome client and the JavaScript bridge are installed even when url is empty, so
     * progress callbacks and the bridge are ready for any later load.
     */
    private void loadUrl() {
        WebProgressChromeClient client = new WebProgressChromeClient(this);
        webView.setWebChromeClient(client);
        if (!TextUtils.isEmpty(url)) {
            webView.setProgressbaIsVisible(View.GONE);
            if (HeaderUtil.isHttpsUrlOf(url, "shop-h5.example")) {
                // The URL is rewritten before the headers are built, so the stored url field holds
                // the appended form afterwards.
                url = HeaderUtil.getUrlAppend(url);
                Map<String, String> map = new HashMap<>();
                // User-Agent is added only on API 17 and above; older devices get the same request
                // without it.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {// 4.2以上才设置UA
                    map.put("User-Agent", MoreBaseUrlInterceptor.getDefaultUserAgent());
                }
                try {
                    // The headers bean is serialized to JSON, Base64-encoded, then passed through
                    // getValueEncoded; on UnsupportedEncodingException the THTINFO header is
                    // dropped and loading still goes ahead.
                    map.put("THTINFO", MoreBaseUrlInterceptor.getValueEncoded(NSRBase64.encodeToString(new Gson().toJson(MoreBaseUrlInterceptor.getHeadersBean()))));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                THT_User user = UserDataManager.getInstance().getUser();
                // With no logged-in user both token headers are sent as empty strings rather than
                // left out.
                String token = user != null ? user.token : "";
                String token2 = user != null ? user.token2 : "";
                map.put("TOKEN", token);
                map.put("TOKEN2", token2);
                webView.loadUrl(url, map);
            } else {
                webView.loadUrl(url);
            }
        }
        // Exposes this fragment's @JavascriptInterface methods to page scripts under the name
        // "thtapp".
        webView.addJavascriptInterface(this, "thtapp");
        KLog.e("WebFragment", "loadData" + url+"----"+hasTitle);
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public void onDestroy() {
        // The field is nulled after destroy so setUserVisibleHint's null check skips a destroyed
        // view.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        KLog.e("WebFragment", "onDestroy");
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView, when webView is still null, hence the check
        // below.
        if (isVisibleToUser) {//可见
            if (hasTitle) {
                StatusUtils.setStatusBar(getActivity(), false);
            }
            if (webView != null) {
                // Scrolls one pixel down and back, which leaves the page at the top while still
                // producing a scroll change.
                webView.scrollTo(0, 1);
                webView.scrollTo(0, 0);
            }
        }
    }

    /**
     * Both overloads choose the page name the same way: "app/callhome" contains "callhome" and
     * opens as "WebFragment", while any other link opens as "mall_h5".
     */
    @JavascriptInterface
    public void tht_jump(String src, boolean isReal) {
        String pagename = src.contains("callhome") ? WebFragment.class.getSimpleName() : "mall_h5";
        AppManager.openLink(getActivity(), src, pagename);
    }

    @JavascriptInterface
    public void tht_jump(String src) {
        String pagename = src.contains("callhome") ? WebFragment.class.getSimpleName() : "mall_h5";
        AppManager.openLink(getActivity(), src, pagename);
    }

}
