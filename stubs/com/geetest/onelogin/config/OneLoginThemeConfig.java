// Stand-in for Geetest OneLogin SDK (OneLoginThemeConfig): the look of the auth page. The stand-in shows
// no page, so only the privacy checkbox state is kept; the other settings are accepted and dropped.
package com.geetest.onelogin.config;

import android.graphics.Typeface;

public class OneLoginThemeConfig {
    public final boolean privacyState;

    OneLoginThemeConfig(boolean privacyState) {
        this.privacyState = privacyState;
    }

    public static class Builder {
        private boolean privacyState;

        public OneLoginThemeConfig build() {
            return new OneLoginThemeConfig(privacyState);
        }

        public Builder setPrivacyCheckBox(String uncheckedImg, String checkedImg, boolean checked, int width, int height) {
            privacyState = checked;
            return this;
        }

        public Builder setAuthBGImgPath(String path) { return this; }
        public Builder setAuthNavLayout(int color, int height, boolean transparent, boolean gone) { return this; }
        public Builder setStatusBar(int statusBarColor, int navigationBarColor, boolean lightColor) { return this; }
        public Builder setLogBtnLoadingView(String view, int width, int height, int offsetRight) { return this; }
        public Builder setDialogTheme(boolean dialog, int width, int height, int x, int y, boolean bottom, boolean webViewDialog) { return this; }
        public Builder setAuthNavReturnImgView(String path, int width, int height, boolean hidden, int offsetX) { return this; }
        public Builder setAuthNavTextView(String text, int color, int size, boolean normal, String webText, int webColor, int webSize) { return this; }
        public Builder setLogoImgView(String path, int width, int height, boolean hidden, int offsetY, int offsetYB, int offsetX) { return this; }
        public Builder setNumberView(int color, int size, int offsetY, int offsetYB, int offsetX) { return this; }
        public Builder setNumberViewTypeface(Typeface typeface) { return this; }
        public Builder setSwitchView(String text, int color, int size, boolean hidden, int offsetY, int offsetYB, int offsetX) { return this; }
        public Builder setLogBtnLayout(String path, int width, int height, int offsetY, int offsetYB, int offsetX) { return this; }
        public Builder setLogBtnTextView(String text, int color, int size) { return this; }
        public Builder setSloganView(int color, int size, int offsetY, int offsetYB, int offsetX) { return this; }
        public Builder setPrivacyLayout(int width, int offsetY, int offsetYB, int offsetX, boolean normalWebActivity) { return this; }
        public Builder setPrivacyTextView(String tv1, String tv2, String tv3, String tv4) { return this; }
        public Builder setPrivacyClauseText(String name1, String url1, String name2, String url2, String name3, String url3) { return this; }
        public Builder setPrivacyClauseView(int baseColor, int clauseColor, int size) { return this; }
        public Builder setAuthNavTextViewTypeface(Typeface nav, Typeface webView) { return this; }
        public Builder setSwitchViewTypeface(Typeface typeface) { return this; }
        public Builder setLogBtnTextViewTypeface(Typeface typeface) { return this; }
        public Builder setSloganViewTypeface(Typeface typeface) { return this; }
        public Builder setPrivacyClauseViewTypeface(Typeface base, Typeface clause) { return this; }
        public Builder setPrivacyUnCheckedToastText(String text) { return this; }
    }
}
