package com.draratra.uisdk.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evlaza.library_comres.bean.THT_User;
import com.google.gson.JsonElement;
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

/** Taohuitao://message → message kinds → one kind's list; the settings' two push switches. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MessageCenterTest {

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

    JsonObject message(String id) {
        for (JsonElement e : backend.data.getAsJsonObject("messages").getAsJsonArray("list")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    JsonObject settings() {
        return backend.data.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("message_settings");
    }

    @Test
    public void openingAKindListsItsMessagesAndMarksThemRead() {
        Activity center = driver.follow(driver.launch("taohuitao://message"));
        assertTrue(center instanceof MessageCenterActivity);
        assertTrue(backend.log.contains("GET /message/home"));
        assertEquals(0, message("m101").get("read").getAsInt());
        ((RecyclerView) center.findViewById(ResourceIds.ViewIds.recycler)).getChildAt(0).performClick();
        Activity list = driver.follow(center);
        assertTrue(list instanceof MessageListActivity);
        assertTrue(backend.log.stream().anyMatch(l -> l.startsWith("GET /message/list")));
        String shown = AppDriver.viewTree(list.getWindow().getDecorView());
        assertTrue(shown, shown.contains("收益消息") && shown.contains("订单收益到账") && shown.contains("本周收益周报"));
        assertFalse(shown, shown.contains("新粉丝加入"));
        assertEquals(1, message("m101").get("read").getAsInt());
    }

    @Test
    public void expiredLoginOpeningTheSettingsGoesToLogin() {
        THT_User stale = new THT_User();
        stale.token = "expired-token";
        AppManager.onLogin(stale);
        Activity top = driver.follow(driver.launch("taohuitao://messageset"));
        assertTrue(backend.log.contains("GET /message/setting"));
        assertTrue(String.valueOf(top), top instanceof com.draratra.uisdk.activity.login.LoginFirstActivity);
    }

    @Test
    public void settingsSwitchesTurnEachPushOffAndOnAlone() {
        Activity center = driver.follow(driver.launch("taohuitao://message"));
        center.findViewById(ResourceIds.ViewIds.tv_set).performClick();
        MessageSetActivity set = (MessageSetActivity) driver.follow(center);
        assertTrue(backend.log.contains("GET /message/setting"));
        assertTrue(set.fansEnabled && set.incomeEnabled);

        set.findViewById(ResourceIds.ViewIds.iv_fans_1).performClick();
        driver.settle();
        assertTrue(backend.log.contains("POST /message/setfanpush"));
        assertEquals("0", settings().get("fans_message").getAsString());
        assertEquals("1", settings().get("profits_message").getAsString());
        assertFalse(set.fansEnabled);
        assertTrue(set.incomeEnabled);

        set.findViewById(ResourceIds.ViewIds.iv_income_1).performClick();
        driver.settle();
        set.findViewById(ResourceIds.ViewIds.iv_fans_1).performClick();
        driver.settle();
        assertEquals("1", settings().get("fans_message").getAsString());
        assertEquals("0", settings().get("profits_message").getAsString());
        assertTrue(set.fansEnabled);
        assertFalse(set.incomeEnabled);
    }

    @Test
    public void settingsThatFailWithoutAMessageOfferTheRetry() {
        backend.route("/message/setting", call -> {
            throw new Backend.ApiError(500, "");
        });
        Activity center = driver.follow(driver.launch("taohuitao://message"));
        center.findViewById(ResourceIds.ViewIds.tv_set).performClick();
        MessageSetActivity set = (MessageSetActivity) driver.follow(center);
        assertEquals(View.VISIBLE, set.noNetRoot.getVisibility());
    }
}
