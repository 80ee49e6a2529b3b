package com.draratra.uisdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.draratra.uisdk.activity.fenxiao.MyFansActivity;
import com.draratra.uisdk.activity.login.LoginFirstActivity;
import com.evlaza.library_comres.bean.THT_User;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The H5 bridge page in WebViewActivity and the `thtapp` methods the page calls. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WebViewActivityTest {

    Backend backend;
    AppDriver driver;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        driver = new AppDriver(backend);
        RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    void login() {
        THT_User user = new THT_User();
        user.token = "demo-token-10001";
        AppManager.onLogin(user);
    }

    WebViewActivity open() {
        return open(backend.baseUrl() + "/h5/bridge");
    }

    WebViewActivity open(String page) {
        Activity top = driver.follow(driver.launch("taohuitao://web?id=" + java.net.URLEncoder.encode(page)));
        assertTrue(String.valueOf(top), top instanceof WebViewActivity);
        return (WebViewActivity) top;
    }

    static String lastUrl(WebViewActivity page) {
        return shadowOf((WebView) WebViewActivity.getWebView(page)).getLastLoadedUrl();
    }

    @Test
    public void bridgePageIsLoadedWithTheInterfaceAndHandsOverTheInviteCode() {
        login();
        WebViewActivity page = open();
        WebView web = WebViewActivity.getWebView(page);
        assertEquals(backend.baseUrl() + "/h5/bridge", lastUrl(page));
        assertEquals(page, shadowOf(web).getJavascriptInterface("thtapp"));
        page.thtGetInviteCode();
        driver.settle();
        assertEquals("javascript:tht_inviteCodeResult('THT10001')", lastUrl(page));
    }

    @Test
    public void jumpOpensTheAppPageAndNeedsALoginFirst() {
        WebViewActivity page = open();
        page.tht_jump("taohuitao://myfans");
        assertTrue(driver.follow(page) instanceof LoginFirstActivity);
        login();
        page.tht_jump("taohuitao://myfans");
        driver.follow(page);
        // after the login the app may also stack its own pages (e.g. the invite code prompt) on top
        assertTrue(driver.started.stream().anyMatch(c -> c.get() instanceof MyFansActivity));
    }

    @Test
    public void inviteCodeAskedLoggedOutArrivesAfterTheLogin() {
        WebViewActivity page = open();
        page.thtGetInviteCode();
        assertTrue(driver.follow(page) instanceof LoginFirstActivity);
        login();
        driver.settle();
        assertEquals("javascript:tht_inviteCodeResult('THT10001')", lastUrl(page));
    }

    @Test
    public void tokensGoOnlyToTheAppsOwnH5Host() {
        login();
        WebViewActivity outside = open("https://outside.example/?from=shopapp.example");
        assertNull(shadowOf((WebView) WebViewActivity.getWebView(outside)).getLastAdditionalHttpHeaders());
        WebViewActivity own = open("https://m.shopapp.example/mall");
        assertEquals("demo-token-10001", shadowOf((WebView) WebViewActivity.getWebView(own)).getLastAdditionalHttpHeaders().get("TOKEN"));
    }

    @Test
    public void shareAskedFromTheBridgeThreadShowsTheShareDialog() throws Exception {
        WebViewActivity page = open();
        Thread bridge = new Thread(() -> page.tht_share("{\"title\":\"好物\",\"share_url\":\"https://m.shopapp.example/p\"}"));
        bridge.start();
        bridge.join();
        driver.settle();
        assertTrue(page.shareDialog != null && page.shareDialog.isShowing());
    }
}
