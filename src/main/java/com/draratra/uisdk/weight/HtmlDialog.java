package com.draratra.uisdk.weight;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;

/**
 * An alert whose message is HTML (rules and explanations sent by the server).
 */
public class HtmlDialog extends CommonDialog {

    public HtmlDialog(@NonNull Context context) {
        super(context);
    }

    public HtmlDialog setHtml(String html) {
        setMessage(html == null ? "" : Html.fromHtml(html));
        return this;
    }
}
