package com.lorrolor.tht.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.draratra.uisdk.activity.UserSettingActivity;
import com.draratra.uisdk.activity.WithdrawIndexActivity;
import com.draratra.uisdk.activity.fenxiao.IncomeActivity;
import com.draratra.uisdk.activity.login.LoginFirstActivity;
import com.draratra.uisdk.fragment.UserCenterFragment;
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

/** The "Me" tab of the main screen, filled from /user/home, and where its rows lead. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UserCenterTest {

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
        JsonObject user = backend.data.getAsJsonArray("users").get(0).getAsJsonObject();
        driver.login(user.get("tht_uid").getAsString());
    }

    /** Launches the app and taps the "我的" tab. */
    UserCenterFragment meTab(ThtMainActivity main) {
        int me = main.fragments.size() - 1;
        main.recyclerView.getChildAt(me).performClick();
        driver.settle();
        assertEquals(me, main.viewPager.getCurrentItem());
        return (UserCenterFragment) main.fragments.get(me);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void meTabShowsTheUserAndLeadsToIncomeWithdrawAndSettings() {
        login();
        ThtMainActivity main = (ThtMainActivity) driver.launch(null);
        int before = backend.log.size();
        UserCenterFragment me = meTab(main);
        assertTrue(backend.log.subList(before, backend.log.size()).contains("GET /user/home"));
        View header = me.headerView;
        assertEquals("淘惠淘用户", text(me.getView(), ResourceIds.id.tv_nick_t));
        assertEquals("25.00", text(header, ResourceIds.id.tv_xj));
        assertEquals("2.10", text(header, ResourceIds.id.tv_today));
        assertTrue(text(header, ResourceIds.id.tv_invite_code).contains("THT10001"));

        header.findViewById(ResourceIds.id.con_income).performClick();
        assertTrue(driver.follow(main) instanceof IncomeActivity);
        header.findViewById(ResourceIds.id.con_my_xj).performClick();
        assertTrue(driver.follow(main) instanceof WithdrawIndexActivity);
        me.getView().findViewById(ResourceIds.id.iv_settings).performClick();
        assertTrue(driver.follow(main) instanceof UserSettingActivity);
    }

    @Test
    public void loggedOutMeTabSendsSettingsToLogin() {
        ThtMainActivity main = (ThtMainActivity) driver.launch(null);
        UserCenterFragment me = meTab(main);
        assertEquals("0", text(me.headerView, ResourceIds.id.tv_xj));
        me.getView().findViewById(ResourceIds.id.iv_settings).performClick();
        Activity next = driver.follow(main);
        assertTrue(next instanceof LoginFirstActivity);
        assertFalse(AppManager.hasUserToken());
    }

    @Test
    public void aTabLinkOpensTheMainScreenOnThatTab() {
        Backend.Handler start = backend.routes.get("/start");
        backend.route("/start", call -> { // the tabs come after the version check, whose reply opens the link
            try { // the stand-in answers one call at a time: waiting on it lets /version through first
                for (int i = 0; i < 40 && !backend.log.contains("GET /version"); i++) backend.wait(50);
                backend.wait(300);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return start.handle(call);
        });
        ThtMainActivity main = (ThtMainActivity) driver.follow(driver.launch("taohuitao://usercenter"));
        assertEquals(main.fragments.size() - 1, main.viewPager.getCurrentItem());
    }
}
