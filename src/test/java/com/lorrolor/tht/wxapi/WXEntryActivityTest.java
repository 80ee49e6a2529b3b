package com.lorrolor.tht.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.draratra.uisdk.activity.OrderActivity;
import com.lorrolor.tht.AppDriver;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;
import unnamed.AppManager;
import unnamed.UserDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat hands back an auth code (SendAuth.Resp) → POST /login/wx → logged in, and the url of the request's state opens. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WXEntryActivityTest {

    Backend backend;
    AppDriver driver;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        driver = new AppDriver(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The intent WeChat sends back to the app's WXEntryActivity with an auth response. */
    public static Intent wechatAnswer(String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = SendAuth.Resp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = state;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=wx_test";
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", 0x28000000);
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        extras.putByteArray("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x28000000, "com.tencent.mm"));
        extras.putInt("_wxapi_command_type", resp.getType());
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras);
    }

    String userField(String uid, String field) {
        for (com.google.gson.JsonElement u : backend.data.getAsJsonArray("users")) {
            if (uid.equals(u.getAsJsonObject().get("tht_uid").getAsString())) return u.getAsJsonObject().get(field).getAsString();
        }
        return null;
    }

    @Test
    public void authCodeLogsInAndOpensTheStateUrl() {
        driver.launch(null);
        assertFalse(AppManager.hasUserToken());
        Intent answer = wechatAnswer("wxcode1", "url_taohuitao://orderhome");
        Activity entry = org.robolectric.Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        assertTrue(entry.isFinishing());
        driver.settle();
        assertTrue(backend.log.contains("POST /login/wx"));
        assertTrue(AppManager.hasUserToken());
        String uid = UserDataManager.getInstance().getUser().tht_uid;
        assertEquals("wx_wxcode1", userField(uid, "wx_openid"));
        boolean orders = false;
        for (Intent i; (i = shadowOf(entry).getNextStartedActivity()) != null; ) {
            orders |= i.getComponent() != null && i.getComponent().getClassName().equals(OrderActivity.class.getName());
        }
        assertTrue(orders);
    }

    @Test
    public void aUsedAuthCodeIsRefused() {
        driver.launch(null);
        driver.start(wechatAnswer("wxcode2", null));
        assertTrue(AppManager.hasUserToken());
        AppManager.clearLoginState();
        driver.start(wechatAnswer("wxcode2", null));
        assertEquals(2, java.util.Collections.frequency(backend.log, "POST /login/wx"));
        assertFalse(AppManager.hasUserToken());
        assertTrue(AppDriver.viewTree(ShadowToast.getLatestToast().getView()).contains("微信授权已失效"));
    }
}
