package com.draratra.uisdk.activity.login;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.g.bratanix.view.ELoginActivity;
import com.lorrolor.tht.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowTelephonyManager;

import stubs.backend.Backend;
import unnamed.AppManager;
import unnamed.ResourceIds;
import unnamed.UserDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * "手机号登录" with a carrier SIM logs in with the SIM's number (China Unicom and Telecom on the SDK's own
 * page); without a usable SIM it falls back to the code form. The SDK's host is the app's backend setting.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OneClickLoginTest {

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

    static void sim(String operator, String number) {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        ShadowTelephonyManager sim = shadowOf(tm);
        sim.setSimState(TelephonyManager.SIM_STATE_READY);
        sim.setDataEnabled(true);
        sim.setSimOperator(operator);
        sim.setLine1Number(number);
    }

    @Test
    public void carrierSimLogsInWithItsNumber() {
        Activity chooser = driver.follow(driver.launch("taohuitao://orderhome"));
        sim("46000", "13900000002");
        // The pre-login at start had no SIM: the first tap gives the code form and pre-logs in again.
        chooser.findViewById(ResourceIds.id.tv_phone_n).performClick();
        Activity form = driver.follow(chooser);
        assertTrue(form instanceof PhoneLoginActivity);
        form.finish();
        driver.settle();
        chooser.findViewById(ResourceIds.id.tv_phone_n).performClick();
        driver.settle();
        assertTrue(backend.log.contains("POST /login/cellphonequick"));
        assertTrue(AppManager.hasUserToken());
        assertEquals("13900000002", phoneOf(UserDataManager.getInstance().getUser().tht_uid));
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void unicomSimLogsInOnTheSdksOwnDeclaredPage() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity chooser = driver.follow(driver.launch("taohuitao://orderhome"));
        sim("46001", "13100000004");
        chooser.findViewById(ResourceIds.id.tv_phone_n).performClick();
        driver.follow(chooser).finish();
        driver.settle();
        chooser.findViewById(ResourceIds.id.tv_phone_n).performClick();
        driver.settle();
        Activity page = driver.follow(chooser);
        assertTrue(String.valueOf(page), page instanceof ELoginActivity);
        ((ELoginActivity) page).loginButton.performClick();
        driver.settle();
        assertTrue(AppManager.hasUserToken());
        assertEquals("13100000004", phoneOf(UserDataManager.getInstance().getUser().tht_uid));
    }

    String phoneOf(String uid) {
        for (com.google.gson.JsonElement u : backend.data.getAsJsonArray("users")) {
            if (uid.equals(u.getAsJsonObject().get("tht_uid").getAsString())) return u.getAsJsonObject().get("cellphone").getAsString();
        }
        return null;
    }

    @Test
    public void simOfNoKnownCarrierFallsBackToTheCodeForm() {
        Activity chooser = driver.follow(driver.launch("taohuitao://orderhome"));
        sim("31026", "13900000003");
        for (int i = 0; i < 2; i++) {
            chooser.findViewById(ResourceIds.id.tv_phone_n).performClick();
            Activity form = driver.follow(chooser);
            assertTrue(form instanceof PhoneLoginActivity);
            assertEquals(PhoneLoginActivity.TYPE_VER_CODE, ((PhoneLoginActivity) form).loginType);
            form.finish();
            driver.settle();
        }
        assertFalse(backend.log.contains("POST /login/cellphonequick"));
        assertFalse(AppManager.hasUserToken());
    }
}
