// Its own one-click login page, for China
// Unicom (2) and China Telecom (3). It shows the masked number of the cached pre-login; the login
// button sends that pre-login's token to /v1/gy/ct_login/token_upload, and the result reaches the
// session's callback (30000 with the login data, or the failure). Switching account (30002) and
// back (30003) end the session. Built in code, styled by CarrierAuthManager.themeConfig.
package com.g.bratanix.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bratanix.GYManager;
import com.g.bratanix.carrierauth.AuthSession;
import com.g.bratanix.carrierauth.CarrierAuthManager;
import com.g.bratanix.carrierauth.ELoginThemeConfig;
import com.g.bratanix.carrierauth.LogUploader;
import com.g.bratanix.carrierauth.LoginUtils;
import com.g.bratanix.carrierauth.TokenCache;
import com.g.bratanix.request.RequestManager;
import com.g.bratanix.session.SdkConfig;

import org.json.JSONObject;

public class ELoginActivity extends Activity implements CarrierAuthManager.AuthSessionCallback {
    static volatile AuthSession pendingSession;

    public AuthSession session;
    public int operatorType;
    public TokenCache.Entry entry;
    public CheckBox privacyBox;
    public Button loginButton;
    private String loginText;

    public static void start(Context context, AuthSession session) {
        pendingSession = session;
        Intent intent = new Intent(context, ELoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CarrierAuthManager manager = CarrierAuthManager.getInstance();
        session = pendingSession;
        operatorType = manager.carrierType;
        entry = TokenCache.SingletonHolder.getInstance().getEntry(operatorType);
        manager.authPage = this;
        manager.stateCallback = this;
        ELoginThemeConfig.Builder theme = manager.themeConfig != null && manager.themeConfig.getBuilder() != null
                ? manager.themeConfig.getBuilder() : new ELoginThemeConfig.Builder();
        setContentView(buildPage(theme));
        if (theme.isDialogTheme()) {
            LoginUtils.applyWindowLayout(this, theme.getDialogWidth(), theme.getDialogHeight(),
                    theme.getDialogX(), theme.getDialogY(), theme.isDialogBottom());
        }
        manager.onAuthActivityCreate(this);
        LogUploader.logOpenAuthPage(processId());
    }

    private View buildPage(final ELoginThemeConfig.Builder theme) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView nav = new TextView(this);
        nav.setText(theme.getNavText());
        nav.setTextColor(theme.getNavTextColor());
        nav.setBackgroundColor(theme.getNavColor());
        nav.setGravity(Gravity.CENTER);
        nav.setVisibility(theme.isAuthNavGone() ? View.GONE : View.VISIBLE);
        root.addView(nav, new LinearLayout.LayoutParams(-1, LoginUtils.dpToPx(this, theme.getAuthNavHeight())));

        TextView number = new TextView(this);
        number.setText(entry == null ? "" : entry.number);
        number.setTextColor(theme.getNumberColor());
        number.setTextSize(theme.getNumberSize());
        number.setTypeface(theme.getNumberViewTypeface());
        root.addView(number);

        TextView slogan = new TextView(this);
        slogan.setText(operatorType == 3 ? "中国电信提供认证服务" : "中国联通提供认证服务");
        slogan.setTextColor(theme.getSloganColor());
        slogan.setTextSize(theme.getSloganSize());
        root.addView(slogan);

        loginText = theme.getLoginButtonText();
        loginButton = new Button(this);
        loginButton.setText(loginText);
        loginButton.setTextColor(theme.getLoginButtonColor());
        loginButton.setTextSize(theme.getLogBtnTextSize());
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login(theme);
            }
        });
        root.addView(loginButton);

        TextView switchAcc = new TextView(this);
        switchAcc.setText(theme.getSwitchText());
        switchAcc.setTextColor(theme.getSwitchColor());
        switchAcc.setTextSize(theme.getSwitchSize());
        switchAcc.setVisibility(theme.isSwitchAccHidden() ? View.GONE : View.VISIBLE);
        switchAcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                end(GYManager.MSG.E_SWITCH_ACCOUNT, GYManager.MSG.E_SWITCH_ACCOUNT_MSG);
            }
        });
        root.addView(switchAcc);

        LinearLayout privacy = new LinearLayout(this);
        privacyBox = new CheckBox(this);
        privacyBox.setChecked(theme.isPrivacyState());
        privacyBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CarrierAuthManager.getInstance().onPrivacyCheckBoxClick(isChecked);
            }
        });
        privacy.addView(privacyBox);
        TextView clauses = new TextView(this);
        String name = operatorType == 3 ? "中国电信认证服务协议" : "中国联通认证服务协议";
        LoginUtils.applyPrivacyText(clauses, name, SdkConfig.getBusinessHost() + "/terms/"
                + LoginUtils.getMobileOperatorName(operatorType).toLowerCase(), theme, this);
        privacy.addView(clauses);
        root.addView(privacy);
        return root;
    }

    private String processId() {
        return entry == null ? "" : entry.processId;
    }

    void login(ELoginThemeConfig.Builder theme) {
        if (!privacyBox.isChecked()) {
            Toast.makeText(this, theme.getPrivacyUnCheckedToastText(), Toast.LENGTH_SHORT).show();
            return;
        }
        CarrierAuthManager.getInstance().onLoginButtonClick();
        LogUploader.logClickOnLogin(processId());
        if (entry == null || !TokenCache.SingletonHolder.getInstance().isEntryValid(operatorType)) {
            if (session != null) {
                session.onFail(GYManager.MSG.E_VERIFY_FAIL, "没有预登录或者预登录失效");
            }
            return;
        }
        loginButton.setEnabled(false);
        loginButton.setText("登录中…");
        try {
            JSONObject token = new JSONObject();
            token.put("accessToken", entry.accessCode);
            token.put("processId", entry.processId);
            if (!TextUtils.isEmpty(entry.gwAuth)) {
                token.put("gwAuth", entry.gwAuth);
            }
            RequestManager.getInstance().sendEvent(operatorType, token, session);
        } catch (Exception e) {
            stopLoading();
        }
        // A pre-login token is good for one login.
        TokenCache.SingletonHolder.getInstance().entries.remove(operatorType);
    }

    /** Ends the login without a result: the session hears code and msg. */
    void end(int code, String msg) {
        if (session != null) {
            session.onFail(code, msg);
            session = null;
        }
        finish();
    }

    public void stopLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loginButton.setEnabled(true);
                loginButton.setText(loginText);
            }
        });
    }

    @Override
    public void onBackPressed() {
        end(GYManager.MSG.E_CANCEL, GYManager.MSG.E_CANCEL_MSG);
    }

    @Override
    protected void onDestroy() {
        CarrierAuthManager manager = CarrierAuthManager.getInstance();
        if (manager.authPage == this) {
            manager.authPage = null;
            manager.stateCallback = null;
        }
        super.onDestroy();
    }

    @Override
    public void onSessionStart() {
    }

    @Override
    public boolean isPrivacyChecked3() {
        return privacyBox != null && privacyBox.isChecked();
    }

    @Override
    public void onSessionEnd() {
    }
}
