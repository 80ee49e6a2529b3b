/*
 * Bottom sheet that shows either a web page or HTML in a TinyWebView, or a help text with an
 * optional help icon. setData with a BottomWebBean, or a direct loadContent call, switches to the
 * web view and loads a URL or an HTML string. setHelpContent switches to the text panel instead,
 * so whichever ran last decides what is visible. URLs passing isAppServerUrl load with extra
 * headers carrying a THTINFO value and the current user's tokens, while any other URL loads
 * without them. show fades the background in and slides the content up; dismissWithAnimation
 * reverses both and attaches DismissOnAnimationEnd to the slide.
 */
package com.draratra.uisdk.weight;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.library_comres.bean.THT_User;
import com.evlaza.library_comres.utils.MoreBaseUrlInterceptor;
import com.evlaza.library_comres.utils.NSRBase64;
import com.evlaza.library_comres.utils.NotProguard;
import com.evlaza.library_comres.utils.Util;
import com.google.gson.Gson;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.activity.NewGoodDetailActivity;
import com.draratra.uisdk.activity.TinyWebView;
import com.draratra.uisdk.utils.HeaderUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import unnamed.BackgroundClickListener;
import unnamed.BaseDialog3;
import unnamed.BottomSheetCloseListener;
import unnamed.BottomWebChromeClient;
import unnamed.BottomWebDialogClickListener;
import unnamed.CloseClickListener;
import unnamed.DismissOnAnimationEnd;
import unnamed.ResourceIds;
import unnamed.UserDataManager;
import unnamed.WebRootClickListener;

public class BottomWebDialog extends BaseDialog3 {
    public HelpClickListener clickListener;
    public TextView contextText;
    public View contentLayout;
    public TextView titleView;
    public TinyWebView webView;
    public ImageView helpIcon;
    public View textContainer;
    public View rootView;

    public BottomWebDialog(@NonNull Context context) {
        super(context, ResourceIds.style.taoui_alpaDialog);
        initViews();
    }

    // Accessor used by the help click listener
    public static HelpClickListener getClickListener(BottomWebDialog dialog) {
        return dialog.clickListener;
    }

    private void initViews() {
        View contentView = LayoutInflater.from(getContext()).inflate(ResourceIds.layout.taoui_dialog_bottom_web, null, false);
        webView = contentView.findViewById(ResourceIds.id.webView);
        titleView = contentView.findViewById(ResourceIds.id.tv_title);
        contextText = contentView.findViewById(ResourceIds.id.tv_context);
        contentLayout = contentView.findViewById(ResourceIds.id.con_content);
        textContainer = contentView.findViewById(ResourceIds.id.con_text);
        helpIcon = contentView.findViewById(ResourceIds.id.iv_help);
        rootView = contentView.findViewById(ResourceIds.id.iv_root);

        BottomWebChromeClient mWebChromeClient = new BottomWebChromeClient(this);
        webView.setWebChromeClient(mWebChromeClient);
        // iv_root is both wired here and kept in rootView, the view that show and
        // dismissWithAnimation fade.
        contentView.findViewById(ResourceIds.id.iv_root).setOnClickListener(new WebRootClickListener(this));
        contentView.findViewById(ResourceIds.id.iv_close).setOnClickListener(new CloseClickListener(this));
        contentView.findViewById(ResourceIds.id.tv_know).setOnClickListener(new BottomSheetCloseListener(this));
        contentView.findViewById(ResourceIds.id.iv_bg2).setOnClickListener(new BackgroundClickListener(this));
        setContentView(contentView);
    }

    public void dismissWithAnimation() {
        rootView.setAlpha(1);
        rootView.animate().alpha(0).setDuration(300).start();
        contentLayout.setTranslationY(0);
        // The end listener rides on the content slide, which lasts 300 ms like the fade.
        contentLayout.animate().translationY(contentLayout.getHeight()).setDuration(300).setListener(new DismissOnAnimationEnd(this)).start();
    }

    public void setOnClickListener(HelpClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // getWindow can return null, so the window changes are guarded; clearing
        // FLAG_TRANSLUCENT_NAVIGATION drops any translucent navigation setting on this dialog's
        // window.
        if (window != null) {
            window.setWindowAnimations(0);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        rootView.setAlpha(0);
        rootView.animate().alpha(1).setDuration(300).start();
        contentLayout.setTranslationY(contentLayout.getHeight());
        // Clearing the listener keeps one left by an earlier dismissWithAnimation from firing when
        // this slide ends.
        contentLayout.animate().translationY(0).setDuration(300).setListener(null).start();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    @NotProguard
    public void setData(Serializable data) {
        if (data instanceof BottomWebBean) {
            BottomWebBean itemText = (BottomWebBean) data;
            // Only url and isUrl are passed on; the title is set separately through setTitleText.
            loadContent(itemText.url, itemText.isUrl);
        } else {
            KLog.e("BottomWebDialog -> setData", "data is not BottomWebBean");
        }
    }

    public void loadContent(String content, boolean isUrl) {
        // The switch to web mode happens before the empty check, so null or empty content still
        // shows the web view, with nothing new loaded.
        textContainer.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(content)) {
            System.out.println(content);
            webView.setProgressbaIsVisible(View.GONE);
            if (isUrl) {
                // Only URLs passing isAppServerUrl get the headers built below, so the tokens go
                // to that host alone.
                if (isAppServerUrl(content)) {
                    Map<String, String> additionalHttpHeaders = new HashMap<>();
                    // The User-Agent header is added only on API level 17 and above.
                    if (Build.VERSION.SDK_INT >= 17) {
                        additionalHttpHeaders.put("User-Agent", MoreBaseUrlInterceptor.getDefaultUserAgent());
                    }
                    String getTHTINFO = null;
                    try {
                        // The headers bean is turned into JSON, Base64-encoded by NSRBase64, then
                        // passed through getValueEncoded; if that throws
                        // UnsupportedEncodingException, THTINFO is left out but the tokens are
                        // still sent.
                        getTHTINFO = MoreBaseUrlInterceptor.getValueEncoded(NSRBase64.encodeToString(new Gson().toJson(MoreBaseUrlInterceptor.getHeadersBean())));
                        additionalHttpHeaders.put("THTINFO", getTHTINFO);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    THT_User user = UserDataManager.getInstance().getUser();
                    // Without a logged-in user, both tokens are sent as empty strings rather than
                    // left out.
                    String token = "";
                    String token2 = "";
                    if (user != null) {
                        token = user.token;
                        token2 = user.token2;
                    }
                    additionalHttpHeaders.put("TOKEN", token);
                    additionalHttpHeaders.put("TOKEN2", token2);
                    webView.loadUrl(content, additionalHttpHeaders);
                } else {
                    webView.loadUrl(content);
                }
            } else {
                // Non-URL content is treated as HTML, rewritten by Util.getNewContent, and loaded
                // with an empty base URL as UTF-8.
                webView.loadDataWithBaseURL("", Util.getNewContent(content), "text/html", "utf-8", null);
            }
        }
    }

    /**
     * Matches the host itself or any subdomain. For example, "api.appserver.example" passes, but
     * "xappserver.example" fails because of the leading dot. A URL with no host or a scheme other
     * than https returns false.
     */
    private static boolean isAppServerUrl(String url) {
        return HeaderUtil.isHttpsUrlOf(url, "appserver.example");
    }

    public void setHelpContent(String helpTxt, boolean noRespondClick, NewGoodDetailActivity.GoodType goodType) {
        // The help icon's listener is replaced on every call, and the dialog switches to the text
        // panel.
        helpIcon.setOnClickListener(new BottomWebDialogClickListener(this));
        textContainer.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        // Text is parsed as HTML only if it contains the exact tag <br/>; for example "a<br/>b"
        // renders as two lines, while "a<b>x</b>" without <br/> is shown with its tags as literal
        // characters.
        if (helpTxt.contains("<br/>")) {
            contextText.setText(Html.fromHtml(helpTxt));
        } else {
            contextText.setText(helpTxt);
        }
        // When noRespondClick is true the icon is hidden and goodType is never consulted.
        if (noRespondClick) {
            helpIcon.setVisibility(View.GONE);
        } else {
            helpIcon.setVisibility(View.VISIBLE);
            // Each listed GoodType picks its own icon drawable; any other value, including null,
            // gets the default taoui_rebate_help.
            if (goodType == NewGoodDetailActivity.GoodType.JingDonGood) {
                helpIcon.setBackgroundResource(ResourceIds.drawable.taoui_rebate_help_jd);
            } else if (goodType == NewGoodDetailActivity.GoodType.PinDuoDuoGood) {
                helpIcon.setBackgroundResource(ResourceIds.drawable.taoui_rebate_help_pdd);
            } else if (goodType == NewGoodDetailActivity.GoodType.WeiPinHui) {
                helpIcon.setBackgroundResource(ResourceIds.drawable.taoui_rebate_help_wph);
            } else if (goodType == NewGoodDetailActivity.GoodType.SuNingYiGou) {
                helpIcon.setBackgroundResource(ResourceIds.drawable.taoui_rebate_help_sn);
            } else {
                helpIcon.setBackgroundResource(ResourceIds.drawable.taoui_rebate_help);
            }
        }
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public interface HelpClickListener {
        void onHelpClick();
    }

    /**
     * setData reads url and isUrl; with isUrl false, url holds HTML rather than an address.
     */
    public static class BottomWebBean implements Serializable {
        public String title;
        public String url;
        public boolean isUrl;

        public BottomWebBean() {
        }

        public BottomWebBean(String title, String url, boolean isUrl) {
            this.title = title;
            this.url = url;
            this.isUrl = isUrl;
        }


    }
}
