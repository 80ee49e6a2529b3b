package com.draratra.uisdk.activity;

import android.app.Activity;
import android.widget.TextView;

import com.draratra.uisdk.weight.SignInDialog;
import com.google.gson.JsonObject;
import com.lorrolor.tht.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import stubs.backend.Backend;
import unnamed.AppManager;
import unnamed.ResourceIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The sign-in page, signing once a day (the second is refused), the coin tasks and the daily reminder. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignIndexActivityTest {

    Backend backend;
    AppDriver driver;
    Activity main;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        driver = new AppDriver(backend);
        main = driver.launch(null);
        driver.login("10001");
        driver.settle();
        driver.follow(main);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    JsonObject user() {
        return backend.data.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    Activity openSignPage() {
        AppManager.openLink(main, "taohuitao://signin", "test");
        Activity page = driver.follow(main);
        assertTrue(page instanceof SignIndexActivity);
        return page;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void signingInOnceADayWinsCoinsAndASecondSignInIsRefused() {
        Activity page = openSignPage();
        assertEquals("120", text(page, ResourceIds.id.tv_time_count));
        assertEquals("今日已完成0/3个任务", text(page, ResourceIds.id.tv_1));
        SignInDialog dialog = (SignInDialog) ShadowDialog.getLatestDialog();
        dialog.signButton.performClick();
        driver.settle();
        assertTrue(backend.log.contains("POST /sign/sign"));
        assertEquals(130, user().get("score").getAsInt());
        assertEquals(LocalDate.now().toString(), user().getAsJsonArray("sign_days").get(0).getAsString());

        dialog.signButton.performClick();
        driver.settle();
        assertEquals(2, backend.log.stream().filter("POST /sign/sign"::equals).count());
        assertEquals(130, user().get("score").getAsInt());
        assertEquals(1, user().getAsJsonArray("sign_days").size());
    }

    @Test
    public void alarmButtonSwitchesTheDailyReminderOn() {
        Activity page = openSignPage();
        ShadowDialog.getLatestDialog().dismiss();
        page.findViewById(ResourceIds.id.v_alarm).performClick();
        driver.settle();
        assertTrue(backend.log.contains("POST /sign/alarm"));
        assertEquals(1, user().get("sign_alarm").getAsInt());
    }
}
