package com.draratra.uisdk.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.evlaza.library_comres.bean.THT_User;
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
import unnamed.ResourceIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J28: the dial pad places a free call through /call/call; without minutes left it is refused. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PhoneActivityTest {

    static final int[] DIGITS = {ResourceIds.id.tv0, ResourceIds.id.tv1, ResourceIds.id.tv2, ResourceIds.id.tv3,
            ResourceIds.id.tv4, ResourceIds.id.tv5, ResourceIds.id.tv6, ResourceIds.id.tv7, ResourceIds.id.tv8, ResourceIds.id.tv9};

    Backend backend;
    AppDriver driver;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        driver = new AppDriver(backend);
        RuntimeEnvironment.getApplication();
        THT_User user = new THT_User();
        user.token = "demo-token-10001";
        AppManager.onLogin(user);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    JsonObject user() {
        return backend.data.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    PhoneActivity dial(String number) {
        Activity top = driver.follow(driver.launch("taohuitao://phone"));
        assertTrue(top instanceof PhoneActivity);
        PhoneActivity phone = (PhoneActivity) top;
        View pad = phone.dialFragment.getView();
        for (char c : number.toCharArray()) {
            pad.findViewById(DIGITS[c - '0']).performClick();
        }
        pad.findViewById(ResourceIds.id.tv_call).performClick();
        driver.settle();
        return phone;
    }

    @Test
    public void dialledNumberIsCalledAndAMinuteIsTaken() {
        PhoneActivity phone = dial("13900001111");
        assertTrue(backend.log.contains("GET /call/home"));
        assertTrue(backend.log.contains("POST /call/call"));
        assertEquals("13900001111", user().getAsJsonArray("calls").get(0).getAsJsonObject().get("phone").getAsString());
        assertEquals(9, user().get("call_minutes").getAsInt());
        Activity calling = driver.follow(phone);
        assertTrue(calling instanceof CallingActivity);
        assertTrue(AppDriver.viewTree(calling.getWindow().getDecorView()).contains("正在呼叫 13900001111"));
    }

    @Test
    public void noMinutesLeftShowsTheRechargeDialogAndCallsNobody() {
        user().addProperty("call_minutes", 0);
        PhoneActivity phone = dial("13900001111");
        assertTrue(backend.log.contains("POST /call/call"));
        assertFalse(user().has("calls"));
        assertTrue(phone.rechargeDialog != null && phone.rechargeDialog.isShowing());
        assertEquals(phone, driver.follow(phone));
    }
}
