package com.draratra.uisdk.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.draratra.uisdk.activity.fenxiao.EditNickActivity;
import com.draratra.uisdk.activity.login.VerCodeActivity;
import com.draratra.uisdk.weight.CommonDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrolor.tht.AppDriver;
import com.lorrolor.tht.wxapi.WXEntryActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;
import stubs.backend.LoginApi;
import unnamed.AppManager;
import unnamed.ResourceIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The settings page: nickname, invite code, Taobao and WeChat bindings, password code, about, account removal and logout. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UserSettingTest {

    Backend backend;
    AppDriver driver;
    JsonObject user;
    Activity settings;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        driver = new AppDriver(backend);
        RuntimeEnvironment.getApplication();
        user = backend.data.getAsJsonArray("users").get(0).getAsJsonObject();
        driver.login(user.get("tht_uid").getAsString());
        Activity main = driver.launch(null);
        AppManager.openLink(main, "taohuitao://setting", "test");
        settings = driver.follow(main);
        assertTrue(settings instanceof UserSettingActivity);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    Activity tap(Activity a, int id) {
        a.findViewById(id).performClick();
        driver.settle();
        return driver.follow(a);
    }

    void confirm() {
        ((CommonDialog) ShadowDialog.getLatestDialog()).positiveView.performClick();
        driver.settle();
    }

    JsonObject profile() {
        return backend.data.getAsJsonObject("me").getAsJsonObject("profiles").getAsJsonObject("10001");
    }

    static String toast() {
        return AppDriver.viewTree(ShadowToast.getLatestToast().getView());
    }

    @Test
    public void nicknameIsChanged() {
        Activity edit = tap(settings, ResourceIds.id.lin_nick);
        assertTrue(edit instanceof EditNickActivity);
        EditText field = edit.findViewById(ResourceIds.id.et);
        assertEquals("淘惠淘用户", field.getText().toString());
        field.setText("小淘");
        tap(edit, ResourceIds.id.tv_save);
        assertTrue(backend.log.contains("POST /user/setnick"));
        assertEquals("小淘", user.get("nick").getAsString());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void unknownInviteCodeIsRefusedAndAMembersCodeIsTaken() {
        Activity edit = tap(settings, ResourceIds.id.lin_invite);
        assertTrue(edit instanceof EditNickActivity);
        ((EditText) edit.findViewById(ResourceIds.id.et)).setText("NOSUCH1");
        tap(edit, ResourceIds.id.tv_save);
        assertTrue(toast().contains("邀请码不存在"));
        assertFalse(profile().has("inviter_code"));
        assertFalse(edit.isFinishing());

        ((EditText) edit.findViewById(ResourceIds.id.et)).setText("THT10002");
        tap(edit, ResourceIds.id.tv_save);
        assertEquals("10002", profile().get("inviter_uid").getAsString());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void taobaoRowAuthorisesThenShowsTheBinding() {
        Activity auth = tap(settings, ResourceIds.id.lin_tb);
        assertTrue(backend.log.contains("POST /login_tb"));
        assertTrue(String.valueOf(auth), auth instanceof AliSdkWebViewProxyActivity);
        ((AliSdkWebViewProxyActivity) auth).tht_auth_redirect("code1", "mm_1", AlibcLogin.DEMO_NICK, "0", "", "", "", "1", "0");
        driver.settle();
        assertTrue(auth.isFinishing());
        assertEquals(AlibcLogin.DEMO_OPEN_ID, ((TextView) settings.findViewById(ResourceIds.id.tv_tb_nick)).getText().toString());
    }

    @Test
    public void boundWechatIsShown() {
        driver.start(WXEntryActivityTest.wechatAnswer("wxbind1", "tht_bind_wx"));
        assertTrue(backend.log.contains("POST /login/wx"));
        assertEquals(View.VISIBLE, settings.findViewById(ResourceIds.id.tv_wx_nick).getVisibility());
        assertEquals("wx_wxbind1", ((TextView) settings.findViewById(ResourceIds.id.tv_wx_nick)).getText().toString());
    }

    @Test
    public void passwordRowSendsTheCode() {
        Activity code = tap(settings, ResourceIds.id.lin_pw);
        assertTrue(code instanceof VerCodeActivity);
        assertTrue(backend.log.contains("POST /verify/phone"));
        assertTrue(LoginApi.sentCode(backend, user.get("cellphone").getAsString()) != null);
    }

    @Test
    public void aboutShowsTheVersion() {
        Activity about = tap(settings, ResourceIds.id.lin_about);
        assertTrue(about instanceof AboutActivity);
        assertTrue(backend.log.contains("GET /aboutus"));
        assertEquals("V1.0.0", ((TextView) about.findViewById(ResourceIds.id.tv_version)).getText().toString());
    }

    @Test
    public void logoutEndsTheSession() {
        settings.findViewById(ResourceIds.id.tv_login_out).performClick();
        confirm();
        assertTrue(backend.log.contains("POST /login/logout"));
        assertFalse(AppManager.hasUserToken());
        assertTrue(settings.isFinishing());
        assertFalse("demo-token-10001".equals(user.get("token").getAsString()));
    }

    @Test
    public void accountRemovalIsRefusedWhileAWithdrawalIsPaidThenDone() {
        JsonObject w = new JsonObject();
        w.addProperty("money", "5.00");
        w.addProperty("time", System.currentTimeMillis() / 1000);
        w.addProperty("status", "0");
        JsonArray list = new JsonArray();
        list.add(w);
        user.add("withdrawals", list);

        Activity remove = tap(settings, ResourceIds.id.lin_zx);
        assertTrue(remove instanceof AccountRemoveActivity);
        remove.findViewById(ResourceIds.id.tv_remove).performClick();
        confirm();
        assertTrue(backend.log.contains("POST /user/logoff"));
        assertEquals("注销失败", ((CommonDialog) ShadowDialog.getLatestDialog()).titleView.getText().toString());
        assertTrue(AppManager.hasUserToken());

        w.addProperty("status", "1");
        remove.findViewById(ResourceIds.id.tv_remove).performClick();
        confirm();
        assertFalse(AppManager.hasUserToken());
        assertFalse(backend.data.getAsJsonArray("users").contains(user));
        assertTrue(remove.isFinishing());
    }
}
