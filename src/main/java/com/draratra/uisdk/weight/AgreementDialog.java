package com.draratra.uisdk.weight;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.draratra.uisdk.activity.WebViewActivity;
import com.evlaza.library_comres.bean.StartBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Serializable;

import unnamed.UserDataManager;

/**
 * The user agreement and privacy policy popup shown once after install (queued by the main screen
 * from the start reply). Links in the text open in the app's web page. "同意" records the consent
 * under tht_agreement_dialog_count; "不同意" closes the app's screen.
 */
public class AgreementDialog extends CommonDialog {

    public static final String KEY_AGREED = "tht_agreement_dialog_count";

    /** The server's popup (title and HTML content), as queued. */
    public static class UserProtocolPopup implements Serializable {
        public StartBean.UserProtocolPopup popup;

        public UserProtocolPopup(StartBean.UserProtocolPopup popup) {
            this.popup = popup;
        }

        String field(String name) {
            if (popup == null) {
                return null;
            }
            JsonObject json = new Gson().toJsonTree(popup).getAsJsonObject();
            JsonElement value = json.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    public AgreementDialog(@NonNull Context context) {
        super(context);
        cancelable(false);
        setTitleText("用户协议与隐私政策");
        setNegativeButton("不同意", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        setPositiveButton("同意", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserDataManager.getInstance().putString(KEY_AGREED, "1");
            }
        });
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setData(Serializable data) {
        if (!(data instanceof UserProtocolPopup)) {
            return;
        }
        UserProtocolPopup popup = (UserProtocolPopup) data;
        String title = popup.field("title");
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        }
        String content = popup.field("content");
        setMessage(TextUtils.isEmpty(content) ? "" : linked(content));
    }

    /** The HTML text with its links opening WebViewActivity. */
    private CharSequence linked(String html) {
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html));
        for (final URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebViewActivity.launch(widget.getContext(), span.getURL());
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
