package com.lorrolor.tht.activity;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.lorrolor.tht.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.Backend;
import com.draratra.uisdk.activity.WebViewActivity;
import unnamed.UpdateDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen asks /version and shows the update popup only to an app older than the latest; its link opens. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppUpdateTest {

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

    static int updateDialogs() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof UpdateDialog) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void olderAppGetsTheUpdatePopup() {
        backend.data.getAsJsonObject("version").addProperty("latest_version", "9.9.9");
        backend.data.getAsJsonObject("version").getAsJsonObject("update_popup").addProperty("jump_url", "https://example.com/download");
        ThtMainActivity main = (ThtMainActivity) driver.launch(null);
        assertTrue(backend.log.contains("GET /version"));
        assertEquals(1, updateDialogs());
        UpdateDialog update = (UpdateDialog) lastUpdateDialog();
        assertTrue(update.isShowing());
        update.positiveView.performClick();
        android.app.Activity web = driver.follow(main);
        assertTrue(web instanceof WebViewActivity);
        assertEquals("https://example.com/download", web.getIntent().getStringExtra("webview_url"));
    }

    @Test
    public void forcedUpdatesStoreLinkGoesToTheSystem() {
        JsonObject version = backend.data.getAsJsonObject("version");
        version.addProperty("latest_version", "9.9.9");
        version.getAsJsonObject("update_popup").addProperty("update_type", 2);
        version.getAsJsonObject("update_popup").addProperty("jump_url", "market://details?id=com.lorrolor.tht");
        ThtMainActivity main = (ThtMainActivity) driver.launch(null);
        ((UpdateDialog) lastUpdateDialog()).positiveView.performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.lorrolor.tht", store.getDataString());
    }

    static Dialog lastUpdateDialog() {
        Dialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof UpdateDialog) {
                last = d;
            }
        }
        return last;
    }

    @Test
    public void currentAppGetsNoPopup() {
        assertTrue(driver.launch(null) instanceof ThtMainActivity);
        assertTrue(backend.log.contains("GET /version"));
        assertEquals(0, updateDialogs());
    }

    @Test
    public void popupLimitedToOncePerDayIsNotShownOnTheNextStart() {
        backend.data.getAsJsonObject("version").addProperty("latest_version", "9.9.9");
        driver.launch(null);
        assertEquals(1, updateDialogs());
        driver.launch(null);
        assertEquals(2, java.util.Collections.frequency(backend.log, "GET /version"));
        assertEquals(1, updateDialogs());
    }
}
