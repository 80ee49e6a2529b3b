package com.draratra.uisdk.activity.fenxiao;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Toast;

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
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;
import unnamed.AppManager;
import unnamed.ResourceIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The VIP centre upgrades when a channel's conditions hold or through a tutor's invite code. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VipCenterTest {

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

    void login(String token) {
        RuntimeEnvironment.getApplication();
        THT_User user = new THT_User();
        user.token = token;
        AppManager.onLogin(user);
    }

    JsonObject profile(String uid) {
        return backend.data.getAsJsonObject("me").getAsJsonObject("profiles").getAsJsonObject(uid);
    }

    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? "" : t.getView() == null ? ShadowToast.getTextOfLatestToast() : AppDriver.viewTree(t.getView());
    }

    Activity addTutorFromVip() {
        login("demo-token-10001");
        Activity vip = driver.follow(driver.launch("taohuitao://vip"));
        assertTrue(vip instanceof VipCenterActivity);
        assertTrue(backend.log.contains("GET /vip/home"));
        vip.findViewById(ResourceIds.ViewIds.tv_upgrade).performClick();
        Activity tutor = driver.follow(vip);
        assertTrue(tutor instanceof AddTutorActivity);
        assertTrue(backend.log.contains("GET /vip/getguider"));
        return tutor;
    }

    @Test
    public void userWithoutTutorPicksAnOfficialTutorAndIsUpgraded() {
        Activity tutor = addTutorFromVip();
        ((RecyclerView) tutor.findViewById(ResourceIds.ViewIds.recycler)).getChildAt(0).performClick();
        tutor.findViewById(ResourceIds.ViewIds.tv_save).performClick();
        driver.settle();
        assertTrue(backend.log.contains("POST /vip/upgrade"));
        assertEquals(2, profile("10001").get("level_id").getAsInt());
        assertEquals("90001", profile("10001").get("inviter_uid").getAsString());
        assertTrue(tutor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tutor).getResultCode());
    }

    @Test
    public void unknownInviteCodeIsRefused() {
        Activity tutor = addTutorFromVip();
        ((EditText) tutor.findViewById(ResourceIds.ViewIds.et_invite)).setText("NOSUCH1");
        tutor.findViewById(ResourceIds.ViewIds.tv_save).performClick();
        driver.settle();
        assertTrue(backend.log.contains("POST /vip/upgrade"));
        assertFalse(tutor.isFinishing());
        assertTrue(toast(), toast().contains("邀请码不存在"));
        assertEquals(1, profile("10001").get("level_id").getAsInt());
        assertFalse(profile("10001").has("inviter_uid"));
    }

    @Test
    public void userWithTutorUpgradesOnConditionsAlone() {
        login("demo-token-10001");
        backend.data.getAsJsonObject("me").getAsJsonObject("profiles").getAsJsonObject("10001").addProperty("inviter_uid", "90001");
        Activity vip = driver.follow(driver.launch("taohuitao://vip"));
        vip.findViewById(ResourceIds.ViewIds.tv_upgrade).performClick();
        driver.settle();
        assertTrue(backend.log.contains("POST /vip/upgrade"));
        assertEquals(2, profile("10001").get("level_id").getAsInt());
        assertTrue(AppDriver.viewTree(vip.getWindow().getDecorView()).contains("超级会员"));
    }

    @Test
    public void unmetConditionsKeepTheUpgradeShut() {
        // 小明 (20001) has a tutor but only one valid direct fan
        for (com.google.gson.JsonElement u : backend.data.getAsJsonArray("users")) {
            if ("20001".equals(u.getAsJsonObject().get("tht_uid").getAsString())) {
                u.getAsJsonObject().addProperty("token", "token-20001");
            }
        }
        login("token-20001");
        Activity vip = driver.follow(driver.launch("taohuitao://vip"));
        assertTrue(AppDriver.viewTree(vip.getWindow().getDecorView()).contains("1/3"));
        vip.findViewById(ResourceIds.ViewIds.tv_upgrade).performClick();
        driver.settle();
        assertFalse(backend.log.contains("POST /vip/upgrade"));
        assertTrue(toast(), toast().contains("未完成升级任务"));
        assertEquals(null, driver.follow(vip) == vip ? null : "moved");
    }
}
