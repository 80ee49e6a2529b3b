/*
 * Clickable link for one privacy clause. It draws the clause in the configured color and typeface
 * without underline. A click first reports the clause name and url to CarrierAuthManager, then
 * opens ELoginWebActivity only when the theme asks for the normal web page.
 */
package com.g.bratanix.carrierauth;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.g.bratanix.util.Logger;
import com.g.bratanix.view.ELoginWebActivity;

public final class PrivacySpan extends ClickableSpan {
    public final ELoginThemeConfig.Builder config;
    public final Context context;
    public final String clauseUrl;
    public final String clauseName;

    public PrivacySpan(String name, String url, ELoginThemeConfig.Builder config, Context context) {
        this.clauseName = name;
        this.clauseUrl = url;
        this.config = config;
        this.context = context;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // super is not called, so the default link color and underline never apply; if the color
        // getter throws, underline and typeface are skipped too.
        try {
            ds.setColor(config.getClauseColor());
            ds.setUnderlineText(false);
            ds.setTypeface(config.getPrivacyClauseTextViewTypeface());
        } catch (Throwable ignored) {
        }

    }

    @Override
    public final void onClick(View widget) {
        CarrierAuthManager.getInstance().onPrivacyClick(clauseName, clauseUrl);

        if (config.isUseNormalWebActivity()) {
            try {
                ELoginWebActivity.start(context, clauseUrl, clauseName);
            } catch (Throwable e) {
                Logger.log(e.toString());
            }
        }

    }
}
