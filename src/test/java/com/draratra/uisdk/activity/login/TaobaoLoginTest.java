package com.draratra.uisdk.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.draratra.uisdk.activity.AliSdkWebViewProxyActivity;
import com.draratra.uisdk.activity.DialogActivity;
import com.draratra.uisdk.activity.OrderActivity;
import com.google.gson.JsonObject;
import com.lorrolor.tht.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.backend.Backend;
import unnamed.AppManager;
import unnamed.R;
import unnamed.UserDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** Taobao login (login_tb) on the login chooser, the Taobao authorization page and its tht_auth_redirect. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TaobaoLoginTest {

    Backend backend;
    AppDriver driver;
    Activity main;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        driver = new AppDriver(backend);
        AlibcTrade.opened.clear();
        AlibcLogin.getInstance().session = null;
        main = driver.launch(null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens a login-gated page without a login and logs in with Taobao on the chooser. */
    Activity taobaoLogin(String gatedLink) {
        AppManager.openLink(main, gatedLink, "test");
        Activity chooser = driver.start(started(LoginFirstActivity.class));
        chooser.findViewById(R.id.lin_tb_login_n).performClick();
        driver.settle();
        assertTrue(backend.log.contains("POST /login_tb"));
        Intent auth = started(AliSdkWebViewProxyActivity.class);
        return auth == null ? null : driver.start(auth);
    }

    /**
     * The intent of the given screen among all the app has started since the last look (AppDriver.follow keeps only
     * the first of several started together), or null.
     */
    Intent started(Class<? extends Activity> type) {
        Intent found = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (found == null && i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        return found;
    }

    @Test
    public void firstTaobaoLoginAuthorizesThenOpensTheGatedPage() {
        Activity auth = taobaoLogin("taohuitao://orderhome");
        assertTrue(auth instanceof AliSdkWebViewProxyActivity);
        assertTrue(AppManager.hasUserToken());
        String authUrl = AlibcTrade.opened.get(AlibcTrade.opened.size() - 1);
        assertTrue(authUrl, authUrl.contains("h5/tbauth?uid=") && authUrl.contains("state=taohuitao%3A%2F%2Forderhome"));

        // The authorization page (web_pages "tbauth") reports back through the JS bridge as its 同意授权 does.
        ((AliSdkWebViewProxyActivity) auth).tht_auth_redirect("tbauth_10002", "", AlibcLogin.DEMO_NICK, "0",
                "taohuitao://orderhome", "", "", "1", "1");
        driver.settle();
        assertTrue(auth.isFinishing());
        assertTrue(driver.started.stream().filter(c -> c.get() instanceof LoginFirstActivity).allMatch(c -> c.get().isFinishing()));
        assertNotNull(started(OrderActivity.class));
    }

    @Test
    public void failedAuthorizationClosesThePageWithoutOpeningTheLink() {
        AliSdkWebViewProxyActivity auth = (AliSdkWebViewProxyActivity) taobaoLogin("taohuitao://orderhome");
        auth.tht_auth_redirect("", "", "", "1", "taohuitao://orderhome", "用户取消授权", "", "0", "0");
        driver.settle();
        assertTrue(auth.isFinishing());
        assertNull(started(OrderActivity.class));
    }

    @Test
    public void anOutsidePageCannotReportTheAuthorization() {
        AliSdkWebViewProxyActivity auth = (AliSdkWebViewProxyActivity) taobaoLogin("taohuitao://orderhome");
        auth.webView.loadUrl("https://outside.example/tbauth");
        auth.tht_auth_redirect("tbauth_10002", "", AlibcLogin.DEMO_NICK, "0", "taohuitao://orderhome", "", "", "1", "1");
        driver.settle();
        assertFalse(auth.isFinishing());
        assertNull(started(OrderActivity.class));
    }

    @Test
    public void laterTaobaoLoginOnThisDeviceShowsTheLastLoginAndSkipsAuthorization() {
        taobaoLogin("taohuitao://orderhome");
        UserDataManager.getInstance().setUser(null);
        AppManager.openLink(main, "taohuitao://orderhome", "test");
        Activity chooser = driver.start(started(LoginFirstActivity.class));
        assertEquals("淘宝授权登录(上次)", ((TextView) chooser.findViewById(R.id.tv_login_type)).getText().toString());
        int opened = AlibcTrade.opened.size();
        chooser.findViewById(R.id.iv_avatar).performClick(); // the last-login card
        driver.settle();
        assertNotNull(started(OrderActivity.class));
        assertEquals(opened, AlibcTrade.opened.size());
    }

    @Test
    public void taobaoAccountOfAnotherUserCannotBeBound() {
        JsonObject other = backend.data.getAsJsonArray("users").get(0).getAsJsonObject().deepCopy();
        other.addProperty("tht_uid", "10099");
        other.addProperty("token", "other-token");
        other.addProperty("token2", "other-token2");
        other.addProperty("tb_open_id", AlibcLogin.DEMO_OPEN_ID);
        backend.data.getAsJsonArray("users").add(other);
        driver.login("10001");
        driver.settle();

        started(Activity.class);
        LoginFirstActivity.startFromSource(main, "test");
        Activity chooser = driver.start(started(LoginFirstActivity.class));
        chooser.findViewById(R.id.lin_tb_login_n).performClick();
        driver.settle();
        assertNotNull(started(DialogActivity.class));
        assertEquals("demo-token-10001", UserDataManager.getInstance().getUser().token);
    }
}
