/*
 * Collects the appearance settings for a login screen: navigation bar, background, logo, number
 * field, slogan, login button, loading icon, account-switch control, privacy clauses, status bar
 * and dialog mode. Every setting is a public field of the nested Builder, and each field gets its
 * default when a Builder is constructed. Callers create a Builder, chain setters that overwrite
 * one field or a group of related fields and return the same Builder, then call build() to wrap it
 * in an ELoginThemeConfig. The wrapper keeps the Builder reference itself, not a copy, so any
 * later change to the Builder shows through getBuilder() and the Builder's getters. No setter
 * checks its argument, and where several setters write the same field the last call wins.
 */
package com.g.bratanix.carrierauth;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * Thin holder around one Builder that adds no settings of its own; every value is read back
 * through the Builder it wraps.
 */
public class ELoginThemeConfig {
    /**
     * Public and non-final, so code holding a config can replace the Builder after construction;
     * it is null if the constructor was given null.
     */
    public Builder builder;

    /**
     * Stores the given reference as is, with no copy and no null check; build() is the path
     * through which the shown code calls this.
     */
    public ELoginThemeConfig(Builder builder) {
        this.builder = builder;
    }

    /**
     * Returns the live Builder, so a setter called on it afterwards changes what every holder of
     * this config reads.
     */
    public Builder getBuilder() {
        return this.builder;
    }

    /**
     * Static nested, so it is created with new ELoginThemeConfig.Builder() and needs no outer
     * instance. Each new Builder gets its own copy of every default; only the Typeface.DEFAULT
     * instance is shared.
     */
    public static class Builder {
        /**
         * Color.parseColor turns "#RRGGBB" into a packed ARGB int with alpha 0xFF; a malformed
         * literal here would throw IllegalArgumentException every time a Builder is constructed.
         */
        public int navColor = Color.parseColor("#3973FF");
        /**
         * Same default text as loginButtonText, but the two fields are independent, so changing
         * one leaves the other unchanged.
         */
        public String navText = "一键登录";
        public int navTextColor = Color.parseColor("#FFFFFF");
        public int navWebViewTextColor = Color.parseColor("#000000");
        /**
         * Images are stored as resource names rather than resource ids. No lookup happens in this
         * class, so a misspelled name is accepted here without error.
         */
        public String navReturnImgPath = "gt_one_login_ic_chevron_left_black";
        /**
         * Starts true. Both setAuthNavTransparent and the grouped setAuthNavLayout write it, and
         * the later call wins.
         */
        public boolean authNavTransparent = true;
        public String authBGImgPath = "gt_one_login_bg";
        public String logoImgPath = "gy_logo";
        /**
         * Width and height default to the same 71, giving a square logo; the class stores plain
         * ints and attaches no unit to them.
         */
        public int logoWidth = 71;
        public int logoHeight = 71;
        public boolean logoHidden = false;
        /**
         * Each placed element has a top-based Y offset and a bottom-based _B offset, stored
         * independently; setting one never clears the other. Default top offsets rise from logo
         * 125 to number 200, switch 249, login button 324 and slogan 382.
         */
        public int logoOffsetY = 125;
        /**
         * Every _B offset defaults to 0 except privacyOffsetY_B, which is 18.
         */
        public int logoOffsetY_B = 0;
        public int numberColor = Color.parseColor("#3D424C");
        /**
         * Only numberSize has a default of 24 among the text sizes; the others range from 10 to
         * 17.
         */
        public int numberSize = 24;
        public int numFieldOffsetY = 200;
        public int numFieldOffsetY_B = 0;
        /**
         * Parsed from the same literal as baseClauseColor, giving two separate ints that can be
         * changed independently.
         */
        public int sloganColor = Color.parseColor("#A8A8A8");
        public int sloganOffsetY = 382;
        public int sloganOffsetY_B = 0;
        /**
         * Written by setLoginButtonText and by the grouped setLogBtnTextView, which also sets the
         * text color and size.
         */
        public String loginButtonText = "一键登录";
        /**
         * Despite the name, setLogBtnTextView passes the button text color into this field; the
         * default literal parses to opaque 0xFFFFFFFF.
         */
        public int loginButtonColor = Color.parseColor("#FFFFFF");
        /**
         * Background of the login button. Both setLoginImgPath and the first argument of
         * setLogBtnLayout write it.
         */
        public String loginImgPath = "gt_one_login_btn_normal";
        public int logBtnOffsetY = 324;
        public int logBtnOffsetY_B = 0;
        /**
         * Same literal as navColor and clauseColor, each parsed on its own, so recoloring one
         * leaves the other two as they were.
         */
        public int switchColor = Color.parseColor("#3973FF");
        /**
         * Written by setSwitchAccHidden and by setSwitchView, whose parameter for it is named
         * switchHidden.
         */
        public boolean switchAccHidden = false;
        public int switchAccOffsetY = 249;
        /**
         * Bottom-based partner of switchAccOffsetY, even though the two names differ in their
         * "Acc" part.
         */
        public int switchOffsetY_B = 0;
        /**
         * Three name/URL pairs, written all at once by setPrivacyClauseText or one at a time by
         * the setClause_* setters; each pair starts as two empty strings.
         */
        public String clause_name = "";
        public String clause_url = "";
        public String clause_name_two = "";
        public String clause_url_two = "";
        public String clause_name_three = "";
        public String clause_url_three = "";
        /**
         * Paired with clauseColor: this one is the base text color, the other the color of the
         * clause text.
         */
        public int baseClauseColor = Color.parseColor("#A8A8A8");
        public int clauseColor = Color.parseColor("#3973FF");
        /**
         * Checked and unchecked images of the privacy box, shared with setPrivacyCheckBox, which
         * writes both in a single call.
         */
        public String checkedImgPath = "gt_one_login_checked";
        public String unCheckedImgPath = "gt_one_login_unchecked";
        /**
         * Starts true. Written by setPrivacyState and by setPrivacyCheckBox, and the later call
         * wins.
         */
        public boolean privacyState = true;
        public int privacyOffsetY = 0;
        /**
         * Reverses the usual default pattern: the top offset is 0 and the bottom offset is 18.
         */
        public int privacyOffsetY_B = 18;
        /**
         * Starts false. The one-argument setDialogTheme changes only this field; the
         * seven-argument overload also rewrites the geometry below and isWebViewDialogTheme.
         */
        public boolean isDialogTheme = false;
        /**
         * Default dialog is 300 wide by 500 high at offset 0,0; each value has its own setter as
         * well.
         */
        public int dialogWidth = 300;
        public int dialogHeight = 500;
        public int dialogX = 0;
        public int dialogY = 0;
        public boolean isDialogBottom = false;
        /**
         * Resource name of the loading icon; its default size is 20 by 20 and its offset from the
         * button's right edge is 12.
         */
        public String loadingView = "umcsdk_load_dot_white";
        public int loadingViewWidth = 20;
        public int loadingViewHeight = 20;
        /**
         * Eight hex digits parse as AARRGGBB, so alpha 00 gives the int 0, fully transparent;
         * navigationBarColor uses the same literal and value.
         */
        public int statusBarColor = Color.parseColor("#00000000");
        /**
         * Written by setLightColor and by setStatusBar; setStatusBarColor leaves it untouched.
         */
        public boolean isLightColor = false;
        /**
         * The return icon defaults to 24 by 24 with an X offset of 12, all three of which
         * setAuthNavReturnImgView writes in one call.
         */
        public int returnImgWidth = 24;
        public int returnImgHeight = 24;
        public boolean navReturnImgHidden = false;
        /**
         * navTextSize and navWebViewTextSize both default to 17 and can be changed apart through
         * their own setters.
         */
        public int navTextSize = 17;
        public int navWebViewTextSize = 17;
        /**
         * Starts false, with the bar height defaulting to 49; setAuthNavLayout writes both
         * alongside navColor and authNavTransparent.
         */
        public boolean authNavGone = false;
        public int authNavHeight = 49;
        public int returnImgOffsetX = 12;
        /**
         * The X offsets of logo, number field, switch, button, slogan and privacy row all default
         * to 0; only the return icon's defaults to 12.
         */
        public int logoOffsetX = 0;
        public int numFieldOffsetX = 0;
        /**
         * Written by setSwitchText and by setSwitchView, together with its size of 14 and its
         * color.
         */
        public String switchText = "切换账号";
        public int switchSize = 14;
        public int switchOffsetX = 0;
        /**
         * Login button defaults to 268 by 36; setLogBtnLayout writes both along with its
         * background and three offsets.
         */
        public int logBtnWidth = 268;
        public int logBtnHeight = 36;
        public int logBtnTextSize = 15;
        public int logBtnOffsetX = 0;
        public int loadingViewOffsetRight = 12;
        public int sloganSize = 10;
        public int sloganOffsetX = 0;
        /**
         * The privacy row defaults to 256 wide, and its check box to 9 by 9.
         */
        public int privacyLayoutWidth = 256;
        public int privacyOffsetX = 0;
        public int privacyCheckBoxWidth = 9;
        public int privacyCheckBoxHeight = 9;
        /**
         * Written by setPrivacyClausetextSize and by setPrivacyClauseView; the lowercase "t" in
         * the name must be kept in both setter and getter.
         */
        public int privacyClausetextSize = 10;
        /**
         * Four separate text pieces, written together by setPrivacyTextView or one by one by
         * setPrivacyTextViewTv1 through Tv4.
         */
        public String privacyTextViewTv1 = "登录即同意";
        public String privacyTextViewTv2 = "和";
        public String privacyTextViewTv3 = "、";
        public String privacyTextViewTv4 = "并使用本机号码登录";
        /**
         * Written by setWebViewDialogTheme and by the seven-argument setDialogTheme, but not by
         * the one-argument overload.
         */
        public boolean isWebViewDialogTheme = false;
        public int navigationBarColor = Color.parseColor("#00000000");
        /**
         * Starts false. It appears in setAuthNavTextView's argument list and in setNavTextNormal.
         */
        public boolean navTextNormal = false;
        public String navWebViewText = "服务条款";
        /**
         * Starts true. Written by setUseNormalWebActivity and by the five-argument
         * setPrivacyLayout; the four-argument overload leaves it as it is.
         */
        public boolean isUseNormalWebActivity = true;
        /**
         * Its setter returns void, unlike the others, so it cannot sit inside a setter chain.
         */
        public String privacyUnCheckedToastText = "请同意服务条款";
        /**
         * 导航条文字字体
         */
        public Typeface navTextTypeface = Typeface.DEFAULT;
        /**
         * 导航webwiew文字字体
         */
        public Typeface navWebViewTextTypeface = Typeface.DEFAULT;
        /**
         * 号码栏字体
         */
        public Typeface numberViewTypeface = Typeface.DEFAULT;
        /**
         * 切换账号按钮字体
         */
        public Typeface switchViewTypeface = Typeface.DEFAULT;
        /**
         * 登录按钮字体
         */
        public Typeface logBtnTextViewTypeface = Typeface.DEFAULT;
        /**
         * 品牌slogan字体
         */
        public Typeface sloganViewTypeface = Typeface.DEFAULT;
        /**
         * 协议基文本字体
         */
        public Typeface privacyClauseBaseTextViewTypeface = Typeface.DEFAULT;
        /**
         * 协议文本字体
         */
        public Typeface privacyClauseTextViewTypeface = Typeface.DEFAULT;

        /**
         * The body is empty because Java runs every field initializer above before it, so a bare
         * new Builder() already holds every default.
         */
        public Builder() {

        }

        /**
         * Stores the background resource name unchecked; a null is kept as null.
         */
        public Builder setAuthBGImgPath(String authBGImgPath) {
            this.authBGImgPath = authBGImgPath;
            return this;
        }

        /**
         * Also written by setAuthNavLayout; whichever of the two runs last decides the stored
         * flag.
         */
        public Builder setAuthNavGone(boolean authNavGone) {
            this.authNavGone = authNavGone;
            return this;
        }

        /**
         * Stored unchecked, so zero or a negative height passes straight through.
         */
        public Builder setAuthNavHeight(int authNavHeight) {
            this.authNavHeight = authNavHeight;
            return this;
        }

        /**
         * 设置授权页导航栏布局
         *
         * @param navColor:导航栏颜色
         * @param authNavHeight:导航栏高度
         * @param authNavTransparent:授权页导航栏透明
         * @param authNavGone;是否隐藏授权页导航栏
         * @return
         */
        public Builder setAuthNavLayout(int navColor, int authNavHeight, boolean authNavTransparent, boolean authNavGone) {
            // Overwrites four fields at once. For example, setNavColor(a).setAuthNavLayout(b, 60,
            // false, false) leaves navColor b, height 60 and both flags false, so the earlier
            // setNavColor has no lasting effect.
            this.navColor = navColor;
            this.authNavHeight = authNavHeight;
            this.authNavTransparent = authNavTransparent;
            this.authNavGone = authNavGone;
            return this;
        }

        /**
         * 授权页导航栏返回图标
         *
         * @param navReturnImgPath:导航栏返回图标资源名
         * @param returnImgWidth:导航栏返回图标宽度
         * @param returnImgHeight:导航栏返回图标高度
         * @param navReturnImgHidden：是否隐藏导航栏返回图标
         * @param returnImgOffsetX：导航栏返回图标x方向偏移
         * @return
         */
        public Builder setAuthNavReturnImgView(String navReturnImgPath, int returnImgWidth, int returnImgHeight, boolean navReturnImgHidden, int returnImgOffsetX) {
            // Overwrites all five return-icon fields; calling it after a single setter such as
            // setReturnImgOffsetX discards that earlier value.
            this.navReturnImgPath = navReturnImgPath;
            this.returnImgWidth = returnImgWidth;
            this.returnImgHeight = returnImgHeight;
            this.navReturnImgHidden = navReturnImgHidden;
            this.returnImgOffsetX = returnImgOffsetX;
            return this;
        }

        /**
         * 授权页导航条文字
         *
         * @param navText:显示的文字
         * @param navTextColor：显示文字的颜色
         * @param navTextSize：显示文字的大小
         * @param navTextNormal：是否采用正常字号
         * @param navWebViewText:协议页导航栏显示的文字
         * @param navWebViewTextColor：协议页导航栏显示文字的颜色
         * @param navWebViewTextSize：协议页导航栏显示的文字大小
         * @return
         */
        public Builder setAuthNavTextView(String navText, int navTextColor, int navTextSize, boolean navTextNormal, String navWebViewText, int navWebViewTextColor, int navWebViewTextSize) {
            // Writes seven text fields but no typeface; navTextTypeface and navWebViewTextTypeface
            // have their own setters.
            this.navText = navText;
            this.navTextColor = navTextColor;
            this.navTextSize = navTextSize;
            this.navTextNormal = navTextNormal;
            this.navWebViewText = navWebViewText;
            this.navWebViewTextColor = navWebViewTextColor;
            this.navWebViewTextSize = navWebViewTextSize;
            return this;
        }

        /**
         * 授权页导航栏透明控制
         *
         * @param authNavTransparent:true为透明,false为不透明，默认透明
         * @return
         */
        public Builder setAuthNavTransparent(boolean authNavTransparent) {
            // Writes the same field as the third argument of setAuthNavLayout.
            this.authNavTransparent = authNavTransparent;
            return this;
        }

        /**
         * 设置logo图片控件
         *
         * @param logoImgPath:logo图标资源名
         * @param logoWidth:logo宽度
         * @param logoHeight:logo高度
         * @param logoHidden:隐藏logo，默认不隐藏
         * @param logoOffsetY:logo y方向偏移(顶部为基点)
         * @param logoOffsetY_B:logo y方向偏移(底部为基点)
         * @param logoOffsetX:logo x方向偏移
         * @return
         */
        public Builder setLogoImgView(String logoImgPath, int logoWidth, int logoHeight, boolean logoHidden, int logoOffsetY, int logoOffsetY_B, int logoOffsetX) {
            // Writes all seven logo fields, both the top and the bottom Y offsets included, so
            // each needs a value even if only one is used.
            this.logoImgPath = logoImgPath;
            this.logoWidth = logoWidth;
            this.logoHeight = logoHeight;
            this.logoHidden = logoHidden;
            this.logoOffsetY = logoOffsetY;
            this.logoOffsetY_B = logoOffsetY_B;
            this.logoOffsetX = logoOffsetX;
            return this;
        }

        /**
         * logo图标
         *
         * @param logoImgPath：logo图标资源名
         * @return
         */
        public Builder setLogoImgPath(String logoImgPath) {
            // Same field as the first argument of setLogoImgView, changed without touching the
            // logo's size or offsets.
            this.logoImgPath = logoImgPath;
            return this;
        }

        /**
         * logo宽度
         *
         * @param logoWidth：logo宽度
         * @return
         */
        public Builder setLogoWidth(int logoWidth) {
            // Changes only the width; the default height of 71 stays unless setLogoHeight or
            // setLogoImgView is also called.
            this.logoWidth = logoWidth;
            return this;
        }

        /**
         * logo高度
         *
         * @param logoHeight：logo高度
         * @return
         */
        public Builder setLogoHeight(int logoHeight) {
            this.logoHeight = logoHeight;
            return this;
        }

        /**
         * 隐藏logo
         *
         * @param logoHidden：true为隐藏logo控件，false为显示
         * @return
         */
        public Builder setLogoHidden(boolean logoHidden) {
            // Only stores the flag; the logo's image name and geometry are kept.
            this.logoHidden = logoHidden;
            return this;
        }

        /**
         * logo相对于父布局顶部的y方向偏移量
         *
         * @param logoOffsetY
         * @return
         */
        public Builder setLogoOffsetY(int logoOffsetY) {
            // Leaves logoOffsetY_B as it is; the top and bottom offsets are two separate fields.
            this.logoOffsetY = logoOffsetY;
            return this;
        }

        /**
         * logo相对于父布局底部的y方向偏移量
         *
         * @param logoOffsetY_B
         * @return
         */
        public Builder setLogoOffsetY_B(int logoOffsetY_B) {
            // Leaves logoOffsetY as it is, 125 by default.
            this.logoOffsetY_B = logoOffsetY_B;
            return this;
        }

        /**
         * logo相对于父布局的x方向偏移量
         *
         * @param logoOffsetX
         * @return
         */
        public Builder setLogoOffsetX(int logoOffsetX) {
            // Also written as the last argument of setLogoImgView.
            this.logoOffsetX = logoOffsetX;
            return this;
        }

        /**
         * 设置手机号栏布局
         *
         * @param numberColor：字体颜色
         * @param numberSize：字体大小
         * @param numFieldOffsetY：基于顶部的y方向偏移量
         * @param numFieldOffsetY_B：基于底部的y方向偏移量
         * @param numFieldOffsetX：x方向偏移量
         * @return
         */
        public Builder setNumberView(int numberColor, int numberSize, int numFieldOffsetY, int numFieldOffsetY_B, int numFieldOffsetX) {
            // Writes five number-field values; numberViewTypeface is not among them.
            this.numberColor = numberColor;
            this.numberSize = numberSize;
            this.numFieldOffsetY = numFieldOffsetY;
            this.numFieldOffsetY_B = numFieldOffsetY_B;
            this.numFieldOffsetX = numFieldOffsetX;
            return this;
        }

        /**
         * 手机号字体颜色
         *
         * @param numberColor
         * @return
         */
        public Builder setNumberColor(int numberColor) {
            // Same field as the first argument of setNumberView.
            this.numberColor = numberColor;
            return this;
        }

        /**
         * 手机号字体大小
         *
         * @param numberSize
         * @return
         */
        public Builder setNumberSize(int numberSize) {
            // Overwrites the default 24, with no range check.
            this.numberSize = numberSize;
            return this;
        }

        /**
         * 手机号码栏相对于父布局顶部的y方向偏移量
         *
         * @param numFieldOffsetY
         * @return
         */
        public Builder setNumFieldOffsetY(int numFieldOffsetY) {
            // Top-based offset, default 200; its bottom-based partner is not touched.
            this.numFieldOffsetY = numFieldOffsetY;
            return this;
        }

        /**
         * 手机号码栏相对于父布局底部的y方向偏移量
         *
         * @param numFieldOffsetY_B
         * @return
         */
        public Builder setNumFieldOffsetY_B(int numFieldOffsetY_B) {
            // Bottom-based offset, default 0; its top-based partner is not touched.
            this.numFieldOffsetY_B = numFieldOffsetY_B;
            return this;
        }

        /**
         * 手机号栏的x方向偏移量
         *
         * @param numFieldOffsetX
         * @return
         */
        public Builder setNumFieldOffsetX(int numFieldOffsetX) {
            // Also written as the last argument of setNumberView.
            this.numFieldOffsetX = numFieldOffsetX;
            return this;
        }

        /**
         * 设置品牌slogan布局
         *
         * @param sloganColor：slogan字体颜色
         * @param sloganSize：slogan字体大小
         * @param sloganOffsetY：slogan相对于父布局顶部的y方向偏移量
         * @param sloganOffsetY_B：slogan相对于父布局底部的y方向偏移量
         * @param sloganOffsetX：slogan的x方向偏移量
         * @return
         */
        public Builder setSloganView(int sloganColor, int sloganSize, int sloganOffsetY, int sloganOffsetY_B, int sloganOffsetX) {
            // Writes color, size and all three offsets of the slogan; sloganViewTypeface stays
            // separate.
            this.sloganColor = sloganColor;
            this.sloganSize = sloganSize;
            this.sloganOffsetY = sloganOffsetY;
            this.sloganOffsetY_B = sloganOffsetY_B;
            this.sloganOffsetX = sloganOffsetX;
            return this;
        }

        /**
         * slogan字体颜色
         *
         * @param sloganColor
         * @return
         */
        public Builder setSloganColor(int sloganColor) {
            // Only this field changes; baseClauseColor, parsed from the same default literal,
            // keeps its own value.
            this.sloganColor = sloganColor;
            return this;
        }

        /**
         * slogan字体大小
         *
         * @param sloganSize
         * @return
         */
        public Builder setSloganSize(int sloganSize) {
            // Overwrites the default 10.
            this.sloganSize = sloganSize;
            return this;
        }

        /**
         * slogan相对于父布局顶部的y方向偏移量
         *
         * @param sloganOffsetY
         * @return
         */
        public Builder setSloganOffsetY(int sloganOffsetY) {
            // Default 382, the largest of the default top offsets.
            this.sloganOffsetY = sloganOffsetY;
            return this;
        }

        /**
         * slogan相对于父布局底部的y方向偏移量
         *
         * @param sloganOffsetY_B
         * @return
         */
        public Builder setSloganOffsetY_B(int sloganOffsetY_B) {
            this.sloganOffsetY_B = sloganOffsetY_B;
            return this;
        }

        /**
         * slogan的x方向偏移量
         *
         * @param sloganOffsetX
         * @return
         */
        public Builder setSloganOffsetX(int sloganOffsetX) {
            // Also written as the last argument of setSloganView.
            this.sloganOffsetX = sloganOffsetX;
            return this;
        }

        /**
         * 登录按钮区域布局
         *
         * @param loginImgPath:登录按钮背景
         * @param logBtnWidth:登录按钮宽度
         * @param logBtnHeight:登录按钮高度
         * @param logBtnOffsetY:基于顶部的y方向偏移
         * @param logBtnOffsetY_B:基于底部的y方向偏移量
         * @param logBtnOffsetX:x方向偏移量
         * @return
         */
        public Builder setLogBtnLayout(String loginImgPath, int logBtnWidth, int logBtnHeight, int logBtnOffsetY, int logBtnOffsetY_B, int logBtnOffsetX) {
            // Covers the button's background and geometry only; its text, text color and text size
            // come from setLogBtnTextView.
            this.loginImgPath = loginImgPath;
            this.logBtnWidth = logBtnWidth;
            this.logBtnHeight = logBtnHeight;
            this.logBtnOffsetY = logBtnOffsetY;
            this.logBtnOffsetY_B = logBtnOffsetY_B;
            this.logBtnOffsetX = logBtnOffsetX;
            return this;
        }

        /**
         * 登录按钮字体
         *
         * @param loginButtonText:按钮文字
         * @param loginButtonColor：按钮文字颜色
         * @param logBtnTextSize:按钮文字大小
         * @return
         */
        public Builder setLogBtnTextView(String loginButtonText, int loginButtonColor, int logBtnTextSize) {
            // The second argument lands in loginButtonColor, the field that holds the button text
            // color.
            this.loginButtonText = loginButtonText;
            this.loginButtonColor = loginButtonColor;
            this.logBtnTextSize = logBtnTextSize;
            return this;
        }

        /**
         * loading图标
         *
         * @param loadingView:loading图标资源名
         * @param loadingViewWidth：loading图标宽
         * @param loadingViewHeight：loading图标高
         * @param loadingViewOffsetRight:loading图标相对于按钮右边的x方向偏移量
         * @return
         */
        public Builder setLogBtnLoadingView(String loadingView, int loadingViewWidth, int loadingViewHeight, int loadingViewOffsetRight) {
            // Writes all four loading-icon values at once; the single setters further down change
            // them one at a time.
            this.loadingView = loadingView;
            this.loadingViewWidth = loadingViewWidth;
            this.loadingViewHeight = loadingViewHeight;
            this.loadingViewOffsetRight = loadingViewOffsetRight;
            return this;
        }

        /**
         * 登录按钮背景
         *
         * @param loginImgPath:登录按钮背景图片资源名
         * @return
         */
        public Builder setLoginImgPath(String loginImgPath) {
            // Same field as the first argument of setLogBtnLayout; the later call wins.
            this.loginImgPath = loginImgPath;
            return this;
        }

        /**
         * 登录按钮字体颜色
         *
         * @param loginButtonColor
         * @return
         */
        public Builder setLoginButtonColor(int loginButtonColor) {
            // Same field as the second argument of setLogBtnTextView.
            this.loginButtonColor = loginButtonColor;
            return this;
        }

        /**
         * 登录按钮宽度
         *
         * @param logBtnWidth：登录按钮的宽度
         * @return
         */
        public Builder setLogBtnWidth(int logBtnWidth) {
            // Replaces the default 268; the height of 36 is kept.
            this.logBtnWidth = logBtnWidth;
            return this;
        }

        /**
         * 登录按钮高度
         *
         * @param logBtnHeight：登录按钮的高度
         * @return
         */
        public Builder setLogBtnHeight(int logBtnHeight) {
            this.logBtnHeight = logBtnHeight;
            return this;
        }

        /**
         * 登录按钮相对于父布局顶部的y方向偏移量
         *
         * @param logBtnOffsetY
         * @return
         */
        public Builder setLogBtnOffsetY(int logBtnOffsetY) {
            // Default 324; the bottom-based offset is not touched.
            this.logBtnOffsetY = logBtnOffsetY;
            return this;
        }

        /**
         * 登录按钮相对于父布局底部的y方向偏移量
         *
         * @param logBtnOffsetY_B
         * @return
         */
        public Builder setLogBtnOffsetY_B(int logBtnOffsetY_B) {
            this.logBtnOffsetY_B = logBtnOffsetY_B;
            return this;
        }

        /**
         * 登录按钮的x方向偏移量
         *
         * @param logBtnOffsetX
         * @return
         */
        public Builder setLogBtnOffsetX(int logBtnOffsetX) {
            this.logBtnOffsetX = logBtnOffsetX;
            return this;
        }

        /**
         * 配置切换其他登录方式
         *
         * @param switchText   切换控件的文字
         * @param switchColor  切换控件文字颜色
         * @param switchSize   切换控件文字大小
         * @param switchHidden 隐藏切换账号按钮
         * @param switchAccOffsetY  切换控件相对于父布局顶部y轴的偏移
         * @param switchOffsetY_B  切换控件相对于父布局底部y轴的偏移
         * @param switchOffsetX  切换控件x轴的偏移
         * @return
         */
        public Builder setSwitchView(String switchText, int switchColor, int switchSize, boolean switchHidden, int switchAccOffsetY, int switchOffsetY_B, int switchOffsetX) {
            // Writes seven fields; the fourth argument, switchHidden, is stored in
            // switchAccHidden, not in a field of that name.
            this.switchText = switchText;
            this.switchColor = switchColor;
            this.switchSize = switchSize;
            this.switchAccHidden = switchHidden;
            this.switchAccOffsetY = switchAccOffsetY;
            this.switchOffsetY_B = switchOffsetY_B;
            this.switchOffsetX = switchOffsetX;
            return this;
        }

        /**
         * Same field as the fifth argument of setSwitchView.
         */
        public Builder setSwitchAccOffsetY(int switchAccOffsetY) {
            this.switchAccOffsetY = switchAccOffsetY;
            return this;
        }

        /**
         * Same field as the sixth argument of setSwitchView.
         */
        public Builder setSwitchOffsetY_B(int switchOffsetY_B) {
            this.switchOffsetY_B = switchOffsetY_B;
            return this;
        }

        /**
         * Same field as the last argument of setSwitchView.
         */
        public Builder setSwitchOffsetX(int switchOffsetX) {
            this.switchOffsetX = switchOffsetX;
            return this;
        }

        /**
         * 隐藏切换按钮
         *
         * @param switchAccHidden
         * @return
         */
        public Builder setSwitchAccHidden(boolean switchAccHidden) {
            // Also written through the switchHidden argument of setSwitchView.
            this.switchAccHidden = switchAccHidden;
            return this;
        }

        /**
         * 协议多版本配置
         *
         * @param clause_name：协议一名称
         * @param clause_url：协议一url
         * @param clause_name_two：协议二名称
         * @param clause_url_two：协议二url
         * @param clause_name_three：协议三名称
         * @param clause_url_three：协议三url
         * @return
         */
        public Builder setPrivacyClauseText(String clause_name, String clause_url, String clause_name_two, String clause_url_two, String clause_name_three, String clause_url_three) {
            // Replaces all six clause strings at once, so leaving a pair out means passing its
            // current values again; null arguments are stored as null.
            this.clause_name = clause_name;
            this.clause_url = clause_url;
            this.clause_name_two = clause_name_two;
            this.clause_url_two = clause_url_two;
            this.clause_name_three = clause_name_three;
            this.clause_url_three = clause_url_three;
            return this;
        }

        /**
         * 协议多版本样式配置
         *
         * @param baseClauseColor：基准协议颜色
         * @param clauseColor：协议颜色
         * @param privacyClausetextSize：协议文字大小
         * @return
         */
        public Builder setPrivacyClauseView(int baseClauseColor, int clauseColor, int privacyClausetextSize) {
            // Writes the two clause colors and the clause text size; the clause typefaces are set
            // elsewhere.
            this.baseClauseColor = baseClauseColor;
            this.clauseColor = clauseColor;
            this.privacyClausetextSize = privacyClausetextSize;
            return this;
        }

        /**
         * 复选框未选中状态图片
         *
         * @param unCheckedImgPath
         * @return
         */
        public Builder setUnCheckedImgPath(String unCheckedImgPath) {
            // Shares its field with the first argument of setPrivacyCheckBox.
            this.unCheckedImgPath = unCheckedImgPath;
            return this;
        }

        /**
         * Shares its field with the second argument of setPrivacyCheckBox.
         */
        public Builder setCheckedImgPath(String checkedImgPath) {
            this.checkedImgPath = checkedImgPath;
            return this;
        }

        /**
         * 协议多版本颜色
         *
         * @param clauseColor：协议颜色
         * @return
         */
        public Builder setClauseColor(int clauseColor) {
            // Also written as the second argument of setPrivacyClauseView.
            this.clauseColor = clauseColor;
            return this;
        }

        /**
         * 协议多版本基文本颜色
         *
         * @param baseClauseColor：基准协议颜色
         * @return
         */
        public Builder setBaseClauseColor(int baseClauseColor) {
            // Also written as the first argument of setPrivacyClauseView.
            this.baseClauseColor = baseClauseColor;
            return this;
        }

        /**
         * 协议多版本文字大小
         *
         * @param privacyClausetextSize：协议文字大小
         * @return
         */
        public Builder setPrivacyClausetextSize(int privacyClausetextSize) {
            this.privacyClausetextSize = privacyClausetextSize;
            return this;
        }

        /**
         * 协议名称1
         *
         * @param clause_name
         * @return
         */
        public Builder setClause_name(String clause_name) {
            // Changes only the first clause name; its URL stays as set, empty by default.
            this.clause_name = clause_name;
            return this;
        }

        /**
         * 协议url1
         *
         * @param clause_url
         * @return
         */
        public Builder setClause_url(String clause_url) {
            // Changes only the first clause URL, leaving the name and the other two pairs as they
            // are.
            this.clause_url = clause_url;
            return this;
        }

        /**
         * 协议名称2
         *
         * @param clause_name_two
         * @return
         */
        public Builder setClause_name_two(String clause_name_two) {
            // The second pair is updated one field at a time, like the first.
            this.clause_name_two = clause_name_two;
            return this;
        }

        /**
         * 协议url2
         *
         * @param clause_url_two
         * @return
         */
        public Builder setClause_url_two(String clause_url_two) {
            this.clause_url_two = clause_url_two;
            return this;
        }

        /**
         * 协议名称3
         *
         * @param clause_name_three
         * @return
         */
        public Builder setClause_name_three(String clause_name_three) {
            // The third pair, updated like the other two.
            this.clause_name_three = clause_name_three;
            return this;
        }

        /**
         * 协议url3
         *
         * @param clause_url_three
         * @return
         */
        public Builder setClause_url_three(String clause_url_three) {
            this.clause_url_three = clause_url_three;
            return this;
        }

        /**
         * Writes the same field as the five-argument setPrivacyLayout; the later call wins.
         */
        public Builder setUseNormalWebActivity(boolean useNormalWebActivity) {
            this.isUseNormalWebActivity = useNormalWebActivity;
            return this;
        }

        /**
         * The unchecked image comes first and the checked image second. Calling
         * setPrivacyCheckBox(x, y, ...) stores x in unCheckedImgPath and y in checkedImgPath, so
         * swapping the arguments swaps the two images.
         */
        public Builder setPrivacyCheckBox(String unCheckedImgPath, String checkedImgPath, boolean privacyState, int privacyCheckBoxWidth, int privacyCheckBoxHeight) {
            this.unCheckedImgPath = unCheckedImgPath;
            this.checkedImgPath = checkedImgPath;
            this.privacyState = privacyState;
            this.privacyCheckBoxWidth = privacyCheckBoxWidth;
            this.privacyCheckBoxHeight = privacyCheckBoxHeight;
            return this;
        }

        /**
         * 复选框控制隐私状态
         *
         * @param privacyState:默认是否选择
         * @return
         */
        public Builder setPrivacyState(boolean privacyState) {
            // Default true; also written as the third argument of setPrivacyCheckBox.
            this.privacyState = privacyState;
            return this;
        }

        /**
         * 复选框宽度
         *
         * @param privacyCheckBoxWidth
         * @return
         */
        public Builder setPrivacyCheckBoxWidth(int privacyCheckBoxWidth) {
            // Replaces the default 9; the height stays unless set too.
            this.privacyCheckBoxWidth = privacyCheckBoxWidth;
            return this;
        }

        /**
         * 复选框高度
         *
         * @param privacyCheckBoxHeight
         * @return
         */
        public Builder setPrivacyCheckBoxHeight(int privacyCheckBoxHeight) {
            this.privacyCheckBoxHeight = privacyCheckBoxHeight;
            return this;
        }

        /**
         * 导航栏返回图标
         *
         * @param navReturnImgPath:返回图标资源名
         * @return
         */
        public Builder setNavReturnImgPath(String navReturnImgPath) {
            // Same field as the first argument of setAuthNavReturnImgView.
            this.navReturnImgPath = navReturnImgPath;
            return this;
        }

        /**
         * Changes the status bar color only; setStatusBar also writes navigationBarColor and
         * isLightColor.
         */
        public Builder setStatusBarColor(int color) {
            this.statusBarColor = color;
            return this;
        }

        public Builder setNavReturnImgHidden(boolean navReturnImgHidden) {
            this.navReturnImgHidden = navReturnImgHidden;
            return this;
        }

        /**
         * Changes only the navigation bar color, also the second argument of setStatusBar.
         */
        public Builder setNavigationBarColor(int color) {
            this.navigationBarColor = color;
            return this;
        }

        /**
         * 是否采用正常字号
         *
         * @param navTextNormal
         * @return
         */
        public Builder setNavTextNormal(boolean navTextNormal) {
            // Also written as the fourth argument of setAuthNavTextView.
            this.navTextNormal = navTextNormal;
            return this;
        }

        /**
         * 协议页面webView的导航栏文字
         *
         * @param navWebViewText
         * @return
         */
        public Builder setNavWebViewText(String navWebViewText) {
            // Also written as the fifth argument of setAuthNavTextView.
            this.navWebViewText = navWebViewText;
            return this;
        }

        /**
         * 导航条文字字体
         *
         * @param navTextTypeface
         * @return
         */
        public Builder setNavTextTypeface(Typeface navTextTypeface) {
            // Replaces Typeface.DEFAULT; a null argument is stored as null.
            this.navTextTypeface = navTextTypeface;
            return this;
        }

        /**
         * 导航webwiew文字字体
         *
         * @param navWebViewTextTypeface
         * @return
         */
        public Builder setNavWebViewTextTypeface(Typeface navWebViewTextTypeface) {
            this.navWebViewTextTypeface = navWebViewTextTypeface;
            return this;
        }

        /**
         * Sets both navigation typefaces in one call, in the same order as the two single setters
         * above it.
         */
        public Builder setAuthNavTextViewTypeface(Typeface navTextTypeface, Typeface navWebViewTextTypeface) {
            this.navTextTypeface = navTextTypeface;
            this.navWebViewTextTypeface = navWebViewTextTypeface;
            return this;
        }

        /**
         * 号码栏字体
         *
         * @param numberViewTypeface
         * @return
         */
        public Builder setNumberViewTypeface(Typeface numberViewTypeface) {
            // No grouped setter includes this typeface, so this is its only setter.
            this.numberViewTypeface = numberViewTypeface;
            return this;
        }

        /**
         * 切换账号按钮字体
         *
         * @param switchViewTypeface
         * @return
         */
        public Builder setSwitchViewTypeface(Typeface switchViewTypeface) {
            this.switchViewTypeface = switchViewTypeface;
            return this;
        }

        /**
         * 登录按钮字体
         *
         * @param logBtnTextViewTypeface
         * @return
         */
        public Builder setLogBtnTextViewTypeface(Typeface logBtnTextViewTypeface) {
            this.logBtnTextViewTypeface = logBtnTextViewTypeface;
            return this;
        }

        /**
         * 品牌slogan字体
         *
         * @param sloganViewTypeface
         * @return
         */
        public Builder setSloganViewTypeface(Typeface sloganViewTypeface) {
            this.sloganViewTypeface = sloganViewTypeface;
            return this;
        }

        /**
         * 协议基文本字体
         *
         * @param privacyClauseBaseTextViewTypeface
         * @return
         */
        public Builder setPrivacyClauseBaseTextViewTypeface(Typeface privacyClauseBaseTextViewTypeface) {
            this.privacyClauseBaseTextViewTypeface = privacyClauseBaseTextViewTypeface;
            return this;
        }

        /**
         * 协议文本字体
         *
         * @param privacyClauseTextViewTypeface
         * @return
         */
        public Builder setPrivacyClauseTextViewTypeface(Typeface privacyClauseTextViewTypeface) {
            this.privacyClauseTextViewTypeface = privacyClauseTextViewTypeface;
            return this;
        }

        /**
         * Sets the base and clause typefaces in one call, base first, matching the two single
         * setters above.
         */
        public Builder setPrivacyClauseViewTypeface(Typeface privacyClauseBaseTextViewTypeface, Typeface privacyClauseTextViewTypeface) {
            this.privacyClauseBaseTextViewTypeface = privacyClauseBaseTextViewTypeface;
            this.privacyClauseTextViewTypeface = privacyClauseTextViewTypeface;
            return this;
        }

        /**
         * 协议栏布局
         *
         * @param privacyLayoutWidth:协议栏的宽度
         * @param privacyOffsetY:复选框相对于父布局顶部的y方向偏移量
         * @param privacyOffsetY_B:复选框相对于父布局底部的y方向偏移量
         * @param privacyOffsetX:复选框的x方向偏移量
         * @return
         */
        public Builder setPrivacyLayout(int privacyLayoutWidth, int privacyOffsetY, int privacyOffsetY_B, int privacyOffsetX) {
            // Four-argument form: leaves isUseNormalWebActivity as it is, true unless changed.
            this.privacyLayoutWidth = privacyLayoutWidth;
            this.privacyOffsetY = privacyOffsetY;
            this.privacyOffsetY_B = privacyOffsetY_B;
            this.privacyOffsetX = privacyOffsetX;
            return this;
        }

        /**
         * 协议栏布局
         *
         * @param privacyLayoutWidth:协议栏的宽度
         * @param privacyOffsetY:复选框相对于父布局顶部的y方向偏移量
         * @param privacyOffsetY_B:复选框相对于父布局底部的y方向偏移量
         * @param privacyOffsetX:复选框的x方向偏移量
         * @param isUseNormalWebActivity:true 为普通webView页面
         * @return
         */
        public Builder setPrivacyLayout(int privacyLayoutWidth, int privacyOffsetY, int privacyOffsetY_B, int privacyOffsetX, boolean isUseNormalWebActivity) {
            // Five-argument form: same four layout fields plus isUseNormalWebActivity, overwriting
            // any value set by setUseNormalWebActivity.
            this.privacyLayoutWidth = privacyLayoutWidth;
            this.privacyOffsetY = privacyOffsetY;
            this.privacyOffsetY_B = privacyOffsetY_B;
            this.privacyOffsetX = privacyOffsetX;
            this.isUseNormalWebActivity = isUseNormalWebActivity;
            return this;
        }

        /**
         * 协议栏布局宽度
         *
         * @param privacyLayoutWidth：协议栏宽度
         * @return
         */
        public Builder setPrivacyLayoutWidth(int privacyLayoutWidth) {
            // Replaces the default 256 without touching the offsets.
            this.privacyLayoutWidth = privacyLayoutWidth;
            return this;
        }

        /**
         * 复选框相对于父布局顶部的y方向偏移量
         *
         * @param privacyOffsetY
         * @return
         */
        public Builder setPrivacyOffsetY(int privacyOffsetY) {
            // Default 0; its bottom-based partner defaults to 18.
            this.privacyOffsetY = privacyOffsetY;
            return this;
        }

        /**
         * 复选框相对于父布局底部的y方向偏移量
         *
         * @param privacyOffsetY_B
         * @return
         */
        public Builder setPrivacyOffsetY_B(int privacyOffsetY_B) {
            // Replaces the default 18 without touching the top-based offset.
            this.privacyOffsetY_B = privacyOffsetY_B;
            return this;
        }

        /**
         * 复选框的x方向偏移量
         *
         * @param privacyOffsetX
         * @return
         */
        public Builder setPrivacyOffsetX(int privacyOffsetX) {
            this.privacyOffsetX = privacyOffsetX;
            return this;
        }

        /**
         * 协议栏文字
         *
         * @return
         */
        public Builder setPrivacyTextView(String privacyTextViewTv1, String privacyTextViewTv2, String privacyTextViewTv3, String privacyTextViewTv4) {
            // Overwrites all four text pieces in order Tv1 to Tv4, storing null arguments as null.
            this.privacyTextViewTv1 = privacyTextViewTv1;
            this.privacyTextViewTv2 = privacyTextViewTv2;
            this.privacyTextViewTv3 = privacyTextViewTv3;
            this.privacyTextViewTv4 = privacyTextViewTv4;
            return this;
        }

        /**
         * Changes only the first text piece; the other three keep their values.
         */
        public Builder setPrivacyTextViewTv1(String privacyTextViewTv1) {
            this.privacyTextViewTv1 = privacyTextViewTv1;
            return this;
        }

        public Builder setPrivacyTextViewTv2(String privacyTextViewTv2) {
            this.privacyTextViewTv2 = privacyTextViewTv2;
            return this;
        }

        public Builder setPrivacyTextViewTv3(String privacyTextViewTv3) {
            this.privacyTextViewTv3 = privacyTextViewTv3;
            return this;
        }

        public Builder setPrivacyTextViewTv4(String privacyTextViewTv4) {
            this.privacyTextViewTv4 = privacyTextViewTv4;
            return this;
        }

        /**
         * loading图标
         *
         * @param loadingView
         * @return
         */
        public Builder setLoadingView(String loadingView) {
            // Same field as the first argument of setLogBtnLoadingView.
            this.loadingView = loadingView;
            return this;
        }

        /**
         * loading图标宽
         *
         * @param loadingViewWidth
         * @return
         */
        public Builder setLoadingViewWidth(int loadingViewWidth) {
            this.loadingViewWidth = loadingViewWidth;
            return this;
        }

        /**
         * loading图标高
         *
         * @param loadingViewHeight
         * @return
         */
        public Builder setLoadingViewHeight(int loadingViewHeight) {
            this.loadingViewHeight = loadingViewHeight;
            return this;
        }

        /**
         * loading图标相对于按钮右边的x方向偏移量
         *
         * @param loadingViewOffsetRight
         * @return
         */
        public Builder setLoadingViewOffsetRight(int loadingViewOffsetRight) {
            // Same field as the last argument of setLogBtnLoadingView; the default is 12.
            this.loadingViewOffsetRight = loadingViewOffsetRight;
            return this;
        }

        /**
         * 状态栏
         *
         * @param statusBarColor:状态背景色
         * @param navigationBarColor:底部导航栏
         * @param isLightColor
         * @return
         */
        public Builder setStatusBar(int statusBarColor, int navigationBarColor, boolean isLightColor) {
            // Writes three fields. For example, setStatusBarColor(c).setStatusBar(d, e, true) ends
            // with statusBarColor d, so the earlier c is lost.
            this.statusBarColor = statusBarColor;
            this.navigationBarColor = navigationBarColor;
            this.isLightColor = isLightColor;
            return this;
        }

        /**
         * 状态栏颜色模式
         *
         * @param isLightColor
         * @return
         */
        public Builder setLightColor(boolean isLightColor) {
            // Also written by setStatusBar; setStatusBarColor leaves it alone.
            this.isLightColor = isLightColor;
            return this;
        }

        /**
         * 导航栏返回图标宽度
         *
         * @param returnImgWidth
         * @return
         */
        public Builder setReturnImgWidth(int returnImgWidth) {
            this.returnImgWidth = returnImgWidth;
            return this;
        }

        /**
         * 导航栏返回图标高度
         *
         * @param returnImgHeight
         * @return
         */
        public Builder setReturnImgHeight(int returnImgHeight) {
            this.returnImgHeight = returnImgHeight;
            return this;
        }

        /**
         * 设置webView弹窗
         *
         * @param isWebViewDialogTheme
         * @return
         */
        public Builder setWebViewDialogTheme(boolean isWebViewDialogTheme) {
            // Same field as the last argument of the seven-argument setDialogTheme.
            this.isWebViewDialogTheme = isWebViewDialogTheme;
            return this;
        }

        public Builder setNavWebViewTextSize(int navWebViewTextSize) {
            this.navWebViewTextSize = navWebViewTextSize;
            return this;
        }

        public Builder setNavTextSize(int navTextSize) {
            this.navTextSize = navTextSize;
            return this;
        }

        /**
         * @param navText
         * @return
         */
        public Builder setNavText(String navText) {
            // Also written as the first argument of setAuthNavTextView.
            this.navText = navText;
            return this;
        }

        /**
         * @param navTextColor
         * @return
         */
        public Builder setNavTextColor(int navTextColor) {
            this.navTextColor = navTextColor;
            return this;
        }

        /**
         * @param navWebViewTextColor
         * @return
         */
        public Builder setNavWebViewTextColor(int navWebViewTextColor) {
            this.navWebViewTextColor = navWebViewTextColor;
            return this;
        }

        public Builder setSwitchSize(int switchSize) {
            this.switchSize = switchSize;
            return this;
        }

        /**
         * Also written as the first argument of setSwitchView.
         */
        public Builder setSwitchText(String switchText) {
            this.switchText = switchText;
            return this;
        }

        public Builder setLogBtnTextSize(int logBtnTextSize) {
            this.logBtnTextSize = logBtnTextSize;
            return this;
        }

        public Builder setSwitchColor(int switchColor) {
            this.switchColor = switchColor;
            return this;
        }

        public Builder setReturnImgOffsetX(int returnImgOffsetX) {
            this.returnImgOffsetX = returnImgOffsetX;
            return this;
        }

        /**
         * Also written as the first argument of setAuthNavLayout.
         */
        public Builder setNavColor(int navColor) {
            this.navColor = navColor;
            return this;
        }

        /**
         * Also written as the first argument of setLogBtnTextView.
         */
        public Builder setLoginButtonText(String loginButtonText) {
            this.loginButtonText = loginButtonText;
            return this;
        }

        /**
         * One-argument form: toggles dialog mode only, keeping the current size, offsets,
         * isDialogBottom and isWebViewDialogTheme.
         */
        public Builder setDialogTheme(boolean isDialogTheme) {
            this.isDialogTheme = isDialogTheme;
            return this;
        }

        /**
         * Replaces the default 300; the seven-argument setDialogTheme writes the same field.
         */
        public Builder setDialogWidth(int dialogWidth) {
            this.dialogWidth = dialogWidth;
            return this;
        }

        public Builder setDialogHeight(int dialogHeight) {
            this.dialogHeight = dialogHeight;
            return this;
        }

        public Builder setDialogX(int dialogX) {
            this.dialogX = dialogX;
            return this;
        }

        public Builder setDialogY(int dialogY) {
            this.dialogY = dialogY;
            return this;
        }

        /**
         * 设置授权页弹窗
         *
         * @param isDialogTheme:true：开启弹窗,false：关闭弹窗
         * @param dialogWidth:弹窗宽度
         * @param dialogHeight:弹窗高度
         * @param dialogX:弹窗x轴偏移量
         * @param dialogY:弹窗y轴偏移量
         * @param isDialogBottom:弹窗位于底部
         * @param isWebViewDialogTheme:协议页弹窗
         * @return
         */
        public Builder setDialogTheme(boolean isDialogTheme, int dialogWidth, int dialogHeight, int dialogX, int dialogY, boolean isDialogBottom, boolean isWebViewDialogTheme) {
            // Replaces every dialog field at once, isWebViewDialogTheme included, so a value set
            // earlier by setWebViewDialogTheme is overwritten.
            this.isDialogTheme = isDialogTheme;
            this.dialogWidth = dialogWidth;
            this.dialogHeight = dialogHeight;
            this.dialogX = dialogX;
            this.dialogY = dialogY;
            this.isDialogBottom = isDialogBottom;
            this.isWebViewDialogTheme = isWebViewDialogTheme;
            return this;
        }

        /**
         * Written without this. because the parameter name dialogBottom differs from the field
         * name and does not shadow it.
         */
        public Builder setDialogBottom(boolean dialogBottom) {
            isDialogBottom = dialogBottom;
            return this;
        }

        /**
         * Returns void, so it must be called as its own statement, either before the chain or on
         * the Builder afterwards.
         */
        public void setPrivacyUnCheckedToastText(String privacyUnCheckedToastText) {
            this.privacyUnCheckedToastText = privacyUnCheckedToastText;
        }

        /**
         * Each call creates a new wrapper around this same Builder. For example, two configs built
         * from one Builder both see a later setNavColor call, since they share one object.
         */
        public ELoginThemeConfig build() {
            return new ELoginThemeConfig(this);
        }

        /**
         * Getters return the current field values with no copy or derivation; the fields are
         * public, so direct reads give the same values.
         */
        public int getNavColor() {
            return this.navColor;
        }

        public String getNavText() {
            return this.navText;
        }

        public int getNavTextColor() {
            return this.navTextColor;
        }

        public int getNavWebViewTextColor() {
            return this.navWebViewTextColor;
        }

        public String getNavReturnImgPath() {
            return this.navReturnImgPath;
        }

        public boolean isAuthNavTransparent() {
            return this.authNavTransparent;
        }

        public String getAuthBGImgPath() {
            return this.authBGImgPath;
        }

        public String getLogoImgPath() {
            return this.logoImgPath;
        }

        public int getLogoWidth() {
            return this.logoWidth;
        }

        public int getLogoHeight() {
            return this.logoHeight;
        }

        public boolean isLogoHidden() {
            return this.logoHidden;
        }

        public int getLogoOffsetY() {
            return this.logoOffsetY;
        }

        public int getLogoOffsetY_B() {
            return this.logoOffsetY_B;
        }

        public int getNumberColor() {
            return this.numberColor;
        }

        public int getNumberSize() {
            return this.numberSize;
        }

        public int getNumFieldOffsetY() {
            return this.numFieldOffsetY;
        }

        public int getNumFieldOffsetY_B() {
            return this.numFieldOffsetY_B;
        }

        public int getSloganColor() {
            return this.sloganColor;
        }

        /**
         * Returns the top-based slogan offset, 382 unless changed.
         */
        public int getSloganOffsetY() {
            return this.sloganOffsetY;
        }

        public int getSloganOffsetY_B() {
            return this.sloganOffsetY_B;
        }

        public String getLoginButtonText() {
            return this.loginButtonText;
        }

        public int getLoginButtonColor() {
            return this.loginButtonColor;
        }

        public String getLoginImgPath() {
            return this.loginImgPath;
        }

        public int getLogBtnWidth() {
            return this.logBtnWidth;
        }

        public int getLogBtnHeight() {
            return this.logBtnHeight;
        }

        public int getLogBtnOffsetY() {
            return this.logBtnOffsetY;
        }

        public int getLogBtnOffsetY_B() {
            return this.logBtnOffsetY_B;
        }

        public int getSwitchColor() {
            return this.switchColor;
        }

        public boolean isSwitchAccHidden() {
            return this.switchAccHidden;
        }

        /**
         * Top-based partner of getSwitchOffsetY_B; default 249.
         */
        public int getSwitchAccOffsetY() {
            return this.switchAccOffsetY;
        }

        public int getSwitchOffsetY_B() {
            return this.switchOffsetY_B;
        }

        public String getClause_name() {
            return this.clause_name;
        }

        public String getClause_url() {
            return this.clause_url;
        }

        public String getClause_name_two() {
            return this.clause_name_two;
        }

        public String getClause_url_two() {
            return this.clause_url_two;
        }

        public String getClause_name_three() {
            return this.clause_name_three;
        }

        public String getClause_url_three() {
            return this.clause_url_three;
        }

        public int getBaseClauseColor() {
            return this.baseClauseColor;
        }

        public int getClauseColor() {
            return this.clauseColor;
        }

        public String getCheckedImgPath() {
            return this.checkedImgPath;
        }

        public String getUnCheckedImgPath() {
            return this.unCheckedImgPath;
        }

        /**
         * Returns whichever of setPrivacyState or setPrivacyCheckBox ran last, or true if neither
         * did.
         */
        public boolean isPrivacyState() {
            return this.privacyState;
        }

        public int getPrivacyOffsetY() {
            return this.privacyOffsetY;
        }

        public int getPrivacyOffsetY_B() {
            return this.privacyOffsetY_B;
        }

        /**
         * Shares its name with the isDialogTheme field, which Java allows because fields and
         * methods have separate name spaces.
         */
        public boolean isDialogTheme() {
            return isDialogTheme;
        }

        public int getDialogWidth() {
            return dialogWidth;
        }

        public int getDialogHeight() {
            return dialogHeight;
        }

        public int getDialogX() {
            return dialogX;
        }

        public int getDialogY() {
            return dialogY;
        }

        public boolean isDialogBottom() {
            return isDialogBottom;
        }


        public String getLoadingView() {
            return loadingView;
        }

        public int getLoadingViewWidth() {
            return loadingViewWidth;
        }

        public int getLoadingViewHeight() {
            return loadingViewHeight;
        }

        /**
         * Returns 0 by default, the fully transparent value parsed in the field initializer.
         */
        public int getStatusBarColor() {
            return statusBarColor;
        }

        public boolean isLightColor() {
            return isLightColor;
        }

        public boolean isNavTextNormal() {
            return navTextNormal;
        }

        public int getPrivacyLayoutWidth() {
            return privacyLayoutWidth;
        }

        public int getPrivacyOffsetX() {
            return privacyOffsetX;
        }

        public String getPrivacyTextViewTv1() {
            return privacyTextViewTv1;
        }

        public String getPrivacyTextViewTv2() {
            return privacyTextViewTv2;
        }

        public String getPrivacyTextViewTv3() {
            return privacyTextViewTv3;
        }

        public String getPrivacyTextViewTv4() {
            return privacyTextViewTv4;
        }

        /**
         * True by default; reflects the last of setUseNormalWebActivity and the five-argument
         * setPrivacyLayout.
         */
        public boolean isUseNormalWebActivity() {
            return isUseNormalWebActivity;
        }

        /**
         * Returns the toast text, set only through the void setter.
         */
        public String getPrivacyUnCheckedToastText() {
            return privacyUnCheckedToastText;
        }

        public int getNavWebViewTextSize() {
            return navWebViewTextSize;
        }

        public int getNavTextSize() {
            return navTextSize;
        }

        public int getReturnImgWidth() {
            return returnImgWidth;
        }

        public int getReturnImgHeight() {
            return returnImgHeight;
        }

        public int getAuthNavHeight() {
            return authNavHeight;
        }

        public boolean isAuthNavGone() {
            return authNavGone;
        }

        public boolean isNavReturnImgHidden() {
            return navReturnImgHidden;
        }

        public boolean isWebViewDialogTheme() {
            return isWebViewDialogTheme;
        }

        public int getReturnImgOffsetX() {
            return returnImgOffsetX;
        }

        public int getLogoOffsetX() {
            return logoOffsetX;
        }

        public int getNumFieldOffsetX() {
            return numFieldOffsetX;
        }

        public String getSwitchText() {
            return switchText;
        }

        public int getSwitchSize() {
            return switchSize;
        }

        public int getSwitchOffsetX() {
            return switchOffsetX;
        }

        public int getLogBtnTextSize() {
            return logBtnTextSize;
        }

        public int getLogBtnOffsetX() {
            return logBtnOffsetX;
        }

        public String getNavWebViewText() {
            return navWebViewText;
        }

        public int getLoadingViewOffsetRight() {
            return loadingViewOffsetRight;
        }

        public int getNavigationBarColor() {
            return navigationBarColor;
        }

        public int getSloganOffsetX() {
            return sloganOffsetX;
        }

        public int getSloganSize() {
            return sloganSize;
        }

        /**
         * Keeps the field's lowercase "t", so callers must use this exact spelling.
         */
        public int getPrivacyClausetextSize() {
            return privacyClausetextSize;
        }

        public int getPrivacyCheckBoxHeight() {
            return privacyCheckBoxHeight;
        }

        public int getPrivacyCheckBoxWidth() {
            return privacyCheckBoxWidth;
        }

        /**
         * Returns the stored Typeface, the shared Typeface.DEFAULT instance unless replaced.
         */
        public Typeface getNavTextTypeface() {
            return navTextTypeface;
        }

        public Typeface getNavWebViewTextTypeface() {
            return navWebViewTextTypeface;
        }

        public Typeface getNumberViewTypeface() {
            return numberViewTypeface;
        }

        public Typeface getSwitchViewTypeface() {
            return switchViewTypeface;
        }

        public Typeface getLogBtnTextViewTypeface() {
            return logBtnTextViewTypeface;
        }

        public Typeface getSloganViewTypeface() {
            return sloganViewTypeface;
        }

        public Typeface getPrivacyClauseBaseTextViewTypeface() {
            return privacyClauseBaseTextViewTypeface;
        }

        /**
         * Returns the clause typeface, set by setPrivacyClauseTextViewTypeface or as the second
         * argument of setPrivacyClauseViewTypeface.
         */
        public Typeface getPrivacyClauseTextViewTypeface() {
            return privacyClauseTextViewTypeface;
        }
    }
}
