/*
 * Static helpers for the carrier login flow: they pack prefetch outcomes into JSON strings for an
 * AuthCallback, size the login window, assemble the clickable privacy text, convert dp to pixels,
 * look up resources by name and map operator codes to short tags. Each report method fills a fresh
 * JSONObject and ignores errors while filling it. It sends the result only when the callback is
 * non-null: 30000 for success, or 30005, 30006 or 30007 for failure depending on the method.
 */
package com.g.bratanix.carrierauth;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bratanix.AuthCallback;
import com.g.bratanix.util.Logger;

import org.json.JSONObject;

public final class LoginUtils {

    /**
     * 返回accessCode至调用方
     */
    public static void reportTokenResult(AuthCallback authCallback, String processId, String accessCode, String phone, int operatorType) {
        // Unlike reportSuccess, the operator goes out as a number and the phone under the key
        // phone, with no msg or expiry.
        JSONObject data = new JSONObject();
        try {
            // put with a null value drops the key, so a null argument is simply absent from the
            // result.
            data.put("process_id", processId);
            data.put("accessCode", accessCode);
            data.put("phone", phone);
            data.put("operatorType", operatorType);
        } catch (Throwable ignored) {

        }
        if (authCallback != null) {
            authCallback.notifySuccess(30000, data.toString());
        }

    }

    /**
     * Called by the prefetch listeners after they store an entry; expire is the entry's absolute
     * expiry in milliseconds, and the phone goes out under number.
     */
    public static void reportSuccess(AuthCallback authCallback, String msg, String processId, String operatorType, String accessCode, String phone, long expire) {
        JSONObject data = new JSONObject();
        try {
            data.put("msg", msg);
            data.put("process_id", processId);
            data.put("operatorType", operatorType);
            // clienttype is the number 1 here, while the failure reports put the string "1".
            data.put("clienttype", 1);
            data.put("accessCode", accessCode);
            data.put("number", phone);
            data.put("expireTime", expire);
        } catch (Throwable ignored) {

        }
        if (authCallback != null) {
            authCallback.notifySuccess(30000, data.toString());
        }

    }

    /**
     * The listeners pass either the raw operator response or added metadata; a null metadata
     * leaves that key out.
     */
    public static void reportFailure(AuthCallback authCallback, String msg, String processId, String operatorType, String errorCode, JSONObject metadata) {
        JSONObject data = new JSONObject();
        try {
            data.put("msg", msg);
            data.put("process_id", processId);
            data.put("operatorType", operatorType);
            data.put("clienttype", "1");
            data.put("errorCode", errorCode);
            data.put("metadata", metadata);
        } catch (Throwable ignored) {

        }

        if (authCallback != null) {
            authCallback.notifyFailure(30005, data.toString());
        }


    }

    /**
     * Carries the same fields as reportFailure but sends code 30006.
     */
    public static void reportErrorDetail(AuthCallback callback, String errorCode, String msg, String processId, JSONObject metadata, String operatorType) {
        JSONObject data = new JSONObject();
        try {
            data.put("errorCode", errorCode);
            data.put("msg", msg);
            data.put("process_id", processId);
            data.put("metadata", metadata);
            data.put("operatorType", operatorType);
            data.put("clienttype", "1");
        } catch (Throwable ignored) {

        }

        if (callback != null) {
            callback.notifyFailure(30006, data.toString());
        }
    }

    /**
     * msg may be any value JSONObject.put accepts; sent with code 30007.
     */
    public static void reportObjectResult(AuthCallback authCallback, Object msg, String processId, String operatorType, String error, JSONObject metadata) {
        JSONObject data = new JSONObject();
        try {
            data.put("msg", msg);
            data.put("process_id", processId);
            data.put("operatorType", operatorType);
            data.put("clienttype", "1");
            data.put("errorCode", error);
            data.put("metadata", metadata);
        } catch (Throwable ignored) {

        }
        if (authCallback != null) {
            authCallback.notifyFailure(30007, data.toString());
        }

    }

    /**
     * width and height are in dp and go through dpToPx, while x and y are raw pixels. With
     * bottomAnchored, gravity becomes BOTTOM and y is ignored; otherwise y is set and the existing
     * gravity kept. Failures are only logged.
     */
    public static void applyWindowLayout(Activity activity, int width, int height, int x, int y, boolean bottomAnchored) {
        try {
            Window w = activity.getWindow();
            WindowManager.LayoutParams p = w.getAttributes();
            p.width = dpToPx(activity.getApplicationContext(), width);
            p.height = dpToPx(activity.getApplicationContext(), height);
            p.x = x;
            if (bottomAnchored) {
                p.gravity = Gravity.BOTTOM;
            } else {
                p.y = y;
            }
            w.setAttributes(p);
        } catch (Throwable e) {
            Logger.log("设置主题失败:" + e.toString());
        }
    }

    /**
     * Result is Tv1, then two or three clause links separated by Tv2 and Tv3, then Tv4, and the
     * default link is always among them. LinkMovementMethod makes the spans clickable. An
     * exception is only logged, which can leave the text partly built.
     */
    public static void applyPrivacyText(final TextView textView, final String defaultName, final String defaultUrl, final ELoginThemeConfig.Builder themeConfig, final Context context) {
        try {
            SpannableString span;
            textView.setTypeface(themeConfig.getPrivacyClauseBaseTextViewTypeface());
            textView.setText(themeConfig.getPrivacyTextViewTv1());
            textView.setLineSpacing(8f, 1f);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);
            // A custom clause counts only when both its name and url are non-empty. Here the
            // default leads, clause two follows if complete, and clause three is considered only
            // after clause two was added.
            if (TextUtils.isEmpty(themeConfig.getClause_name()) || TextUtils.isEmpty(themeConfig.getClause_url())) {
                textView.append(buildClauseSpan(defaultName, defaultUrl, themeConfig, context));
                if (!TextUtils.isEmpty(themeConfig.getClause_name_two()) && !TextUtils.isEmpty(themeConfig.getClause_url_two())) {
                    textView.append(themeConfig.getPrivacyTextViewTv2());
                    span = buildClauseSpan(themeConfig.getClause_name_two(), themeConfig.getClause_url_two(), themeConfig, context);
                    textView.append(span);
                    if (!TextUtils.isEmpty(themeConfig.getClause_name_three()) && !TextUtils.isEmpty(themeConfig.getClause_url_three())) {
                        textView.append(themeConfig.getPrivacyTextViewTv3());
                        span = buildClauseSpan(themeConfig.getClause_name_three(), themeConfig.getClause_url_three(), themeConfig, context);
                        textView.append(span);
                    }
                }
            } else {
                // Clause one leads. With clause two incomplete, the default comes second and
                // clause three may follow. With clause two complete, the order is clause one,
                // clause two, default, and clause three is never shown; for example, all three set
                // gives Tv1 c1 Tv2 c2 Tv3 default Tv4.
                textView.append(buildClauseSpan(themeConfig.getClause_name(), themeConfig.getClause_url(), themeConfig, context));
                if (TextUtils.isEmpty(themeConfig.getClause_name_two()) || TextUtils.isEmpty(themeConfig.getClause_url_two())) {
                    textView.append(themeConfig.getPrivacyTextViewTv2());
                    span = buildClauseSpan(defaultName, defaultUrl, themeConfig, context);
                    textView.append(span);
                    if (!TextUtils.isEmpty(themeConfig.getClause_name_three()) && !TextUtils.isEmpty(themeConfig.getClause_url_three())) {
                        textView.append(themeConfig.getPrivacyTextViewTv3());
                        span = buildClauseSpan(themeConfig.getClause_name_three(), themeConfig.getClause_url_three(), themeConfig, context);
                        textView.append(span);
                    }
                } else {
                    textView.append(themeConfig.getPrivacyTextViewTv2());
                    span = buildClauseSpan(themeConfig.getClause_name_two(), themeConfig.getClause_url_two(), themeConfig, context);
                    textView.append(span);
                    textView.append(themeConfig.getPrivacyTextViewTv3());
                    span = buildClauseSpan(defaultName, defaultUrl, themeConfig, context);
                    textView.append(span);
                }
            }

            textView.append(themeConfig.getPrivacyTextViewTv4());
        } catch (Throwable e) {
            Logger.log(e.toString());
        }
    }

    /**
     * The whole clause name becomes one PrivacySpan, which handles both its styling and its
     * clicks.
     */
    public static SpannableString buildClauseSpan(String clauseName, String clauseUrl, ELoginThemeConfig.Builder config, Context context) {
        SpannableString span = new SpannableString(clauseName);
        span.setSpan(new PrivacySpan(clauseName, clauseUrl, config, context), 0, clauseName.length(), 33);
        return span;
    }

    /**
     * Rounds to the nearest pixel for positive values: 10 dp at density 1.5 gives 15 + 0.5 = 15.5,
     * cast to 15; 11 dp gives 17.0, cast to 17.
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5F);
    }

    /**
     * getIdentifier returns 0 when no resource of that name and type exists, so callers must check
     * the id before using it.
     */
    public static int getStyleResId(Context context, String name) {
        return context.getResources().getIdentifier(name, "style", context.getPackageName());
    }

    public static int getIdResId(Context context, String resIdName) {
        ApplicationInfo info = context.getApplicationInfo();
        return context.getResources().getIdentifier(resIdName, "id", info.packageName);
    }

    public static int getLayoutResId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getDrawableResId(Context context, String name) {
        ApplicationInfo info = context.getApplicationInfo();
        return context.getResources().getIdentifier(name, "drawable", info.packageName);
    }

    /**
     * Only 3 and 2 get their own tag; every other code, including 1, yields JY, whereas
     * getMobileOperatorName gives CM for 1.
     */
    public static String getMobileOperatorTAG(int operator) {
        if (operator == 3) {
            return "CT";
        }
        if (operator == 2) {
            return "CU";
        }
        return "JY";
    }

    /**
     * Codes outside 1 to 3 yield an empty string.
     */
    public static String getMobileOperatorName(int operator) {
        String name = "";
        switch (operator) {
            case 1:
                name = "CM";
                break;
            case 2:
                name = "CU";
                break;
            case 3:
                name = "CT";
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * Produces {"costTime": cost}; the listeners pass now minus TokenCache.startTime and send the
     * string form to LogUploader.
     */
    public static JSONObject buildCostTime(long cost) {
        JSONObject metadata = new JSONObject();
        try {
            metadata.put("costTime", cost);
        } catch (Throwable ignored) {

        }
        return metadata;
    }
}
