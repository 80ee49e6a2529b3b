package com.bratanix;

import android.app.Activity;
import android.app.Dialog;

import com.g.bratanix.carrierauth.LoginUtils;
import com.g.bratanix.jsbridge.BridgeWebView;
import com.lorrolor.tht.AppDriver;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 15: the SDK's captcha dialog loads its page and answers the page's bridge messages. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CaptchaDialogTest {

    Backend backend;
    AppDriver driver;
    Activity activity;
    Dialog dialog;
    BridgeWebView page;
    final List<GYResponse> results = new ArrayList<>();
    final PicCallBack callback = new PicCallBack() {
        @Override public void onPicReady(GYResponse r) { results.add(r); }
        @Override public void onSuccess(GYResponse r) { results.add(r); }
        @Override public void onFailed(GYResponse r) { results.add(r); }
    };

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        driver = new AppDriver(backend);
        activity = GyVerifyTest.startApp(driver);
    }

    @After
    public void tearDown() {
        GyVerifyTest.stopApp(backend);
    }

    /** The captcha dialog the SDK opened (still hidden), with its page loaded from the url it returns. */
    String openedCaptcha() {
        driver.settle();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof CaptchaController.CaptchaDialog);
        assertFalse(dialog.isShowing());
        page = dialog.findViewById(LoginUtils.getIdResId(activity, "gy_pic_webview"));
        String url = web().getLastLoadedUrl();
        web().getWebViewClient().onPageFinished(page, url);
        return url;
    }

    ShadowWebView web() {
        return shadowOf(page);
    }

    /** The page calls a native handler as its bridge script does (a flag url, then the fetched queue) and gets the answer. */
    String pageCalls(String handler, String data) throws Exception {
        String loaded = web().getLastLoadedUrl();
        JSONObject message = new JSONObject().put("handlerName", handler).put("data", data).put("callbackId", "cb_" + handler);
        web().getWebViewClient().shouldOverrideUrlLoading(page, "yy://__QUEUE_MESSAGE__/");
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue();", web().getLastLoadedUrl());
        String queue = URLEncoder.encode(new JSONArray().put(message).toString(), "UTF-8").replace("+", "%20");
        web().getWebViewClient().shouldOverrideUrlLoading(page, "yy://return/_fetchQueue/" + queue);
        String url = web().getLastLoadedUrl();
        String prefix = "javascript:WebViewJavascriptBridge._handleMessageFromNative('";
        if (!url.startsWith(prefix)) return null;
        JSONObject reply = new JSONObject(url.substring(prefix.length(), url.length() - 3).replace("\\'", "'").replace("\\\\", "\\"));
        assertEquals("cb_" + handler, reply.getString("responseId"));
        return reply.getString("responseData");
    }

    @Test
    public void silentCheckOpensTheCaptchaWhosePassCompletesTheVerify() throws Exception {
        String phone = GyVerifyTest.md5("13900000031");
        GYManager.getInstance().nonSenseVerify(phone, GYManager.VerifyType.NONSENSE.value(), "biz-7", activity, true, callback);
        assertTrue(openedCaptcha().contains("/vcode/mobile/?nonSense=1"));

        String sessionId = pageCalls("getVCode", "");
        assertTrue(backend.section("gy").getAsJsonObject("captchas").has(sessionId));
        JSONObject info = new JSONObject(pageCalls("getBaseInfo", ""));
        assertEquals("biz-7", info.getString("businessId"));
        assertTrue(backend.section("gy").getAsJsonObject("devices").toString().contains(info.getString("gyuid")));
        assertNull(pageCalls("ready", ""));
        assertEquals(GYManager.MSG.PIC_READY, results.get(0).getCode());
        assertTrue(dialog.isShowing());

        pageCalls("vertifyComplete", "{\"result\":20000,\"msg\":\"ok\",\"data\":{\"validate\":\"v-123\"}}");
        driver.settle();
        assertEquals(GYManager.MSG.PIC_VERIFY_SUCCESS, results.get(1).getCode());
        assertEquals("v-123", results.get(1).getValidate());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void closingThePictureCaptchaReportsTheCancel() throws Exception {
        GYManager.getInstance().picVerify(activity, "biz-8", true, callback);
        assertTrue(openedCaptcha().contains("/vcode/mobile/?nonSense=0"));
        assertNull(pageCalls("getVCode", ""));
        pageCalls("ready", "");
        assertTrue(dialog.isShowing());
        pageCalls("cancel", "");
        driver.settle();
        GYResponse last = results.get(results.size() - 1);
        assertEquals(GYManager.MSG.PIC_VERIFY_CANCEL, last.getCode());
        assertFalse(last.isSuccess());
        assertFalse(dialog.isShowing());
    }
}
