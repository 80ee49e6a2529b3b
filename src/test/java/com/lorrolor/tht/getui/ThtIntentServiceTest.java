package com.lorrolor.tht.getui;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.draratra.uisdk.activity.PhoneActivity;
import com.draratra.uisdk.activity.SearchResultActivity;
import com.draratra.uisdk.base.BaseActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.igexin.sdk.message.GTTransmitMessage;
import com.lorrolor.tht.AppDriver;
import com.lorrolor.tht.activity.PushIntentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.charset.StandardCharsets;
import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A Getui pass-through payload becomes a notification (app in background) or an in-app banner. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ThtIntentServiceTest {

    static final String PAYLOAD = "{\"title\":\"免费通话\",\"content\":\"送你10分钟\",\"jump_url\":\"taohuitao://search/dress\","
            + "\"extra\":\"push-7\",\"online_notify\":1}";

    Backend backend;
    AppDriver driver;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        driver = new AppDriver(backend);
        BaseActivity.activities.clear(); // screens of an earlier test in this process
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    void receive(String json) {
        ThtIntentService service = Robolectric.buildService(ThtIntentService.class).create().get();
        GTTransmitMessage message = new GTTransmitMessage();
        message.setPayload(json.getBytes(StandardCharsets.UTF_8));
        service.onReceiveMessageData(service, message);
    }

    /** The "notify" events with the push's extra that the stand-in recorded, as element values. */
    String notifyEvents() {
        StringBuilder out = new StringBuilder();
        if (backend.data.has("events")) {
            for (JsonElement e : backend.data.getAsJsonArray("events")) {
                JsonObject ev = e.getAsJsonObject();
                if ("notify".equals(ev.get("event").getAsString()) && ev.has("extra") && "push-7".equals(ev.get("extra").getAsString())) {
                    out.append(ev.getAsJsonObject("header").get("element").getAsString());
                }
            }
        }
        return out.toString();
    }

    List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    @Test
    public void inBackgroundThePushIsANotificationWhoseTapOpensTheLink() {
        RuntimeEnvironment.getApplication();
        receive(PAYLOAD);
        driver.settle();
        assertEquals(1, notifications().size());
        assertEquals("0", notifyEvents());
        Intent tap = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        assertEquals(PushIntentActivity.class.getName(), tap.getComponent().getClassName());
        Activity top = driver.start(tap);
        assertTrue(String.valueOf(top), top instanceof SearchResultActivity);
        assertEquals("01", notifyEvents());
    }

    @Test
    public void inForegroundThePushIsABannerThatOpensTheLink() {
        BaseActivity main = (BaseActivity) driver.follow(driver.launch("taohuitao://phone"));
        assertTrue(main instanceof PhoneActivity);
        receive(PAYLOAD);
        driver.settle();
        assertTrue(notifications().isEmpty());
        assertNotNull(main.ownPushView);
        assertTrue(AppDriver.viewTree(main.ownPushView).contains("免费通话"));
        main.ownPushView.pushView.performClick();
        Activity top = driver.follow(main);
        assertTrue(String.valueOf(top), top instanceof SearchResultActivity);
        assertNull(main.ownPushView);
        driver.settle();
        assertTrue(notifyEvents(), notifyEvents().contains("0") && notifyEvents().contains("1"));
    }

    @Test
    public void payloadAskingForNoInAppBannerIsNotifiedEvenInForeground() {
        BaseActivity main = (BaseActivity) driver.follow(driver.launch("taohuitao://phone"));
        receive(PAYLOAD.replace("\"online_notify\":1", "\"online_notify\":0"));
        driver.settle();
        assertEquals(1, notifications().size());
        assertNull(main.ownPushView);
    }
}
