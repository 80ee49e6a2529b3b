package com.lorrolor.tht.activity;

import android.app.Dialog;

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

/** J30: the main screen asks /version and shows the update popup only to an app older than the latest. */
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
