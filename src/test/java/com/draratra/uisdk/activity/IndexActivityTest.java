package com.draratra.uisdk.activity;

import android.app.Activity;
import android.app.Application;

import android.widget.TextView;

import com.draratra.uisdk.activity.fenxiao.EditNickActivity;
import com.draratra.uisdk.activity.login.PhoneLoginActivity;
import com.lorrolor.tht.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.HashMap;

import stubs.backend.Backend;
import unnamed.ResourceIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A host app opens the standalone home (IndexActivity) with its data map. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class IndexActivityTest {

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

    /** A host app's screen calls the public starter. */
    Activity openHome(HashMap<String, String> map, boolean loggedIn) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        if (loggedIn) {
            driver.login("10001");
        }
        IndexActivity.startWithDataMap(host, true, "host", map);
        return driver.start(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void hostOpensHomeThenTheNextLink() {
        HashMap<String, String> map = new HashMap<>();
        map.put("next_jump_url", "taohuitao://search/耳机");
        Activity top = openHome(map, false);
        Activity home = driver.started.get(0).get();
        assertTrue(home instanceof IndexActivity);
        assertTrue(backend.log.contains("GET /home"));
        assertEquals("搜蓝牙耳机 领券再省30元", ((TextView) home.findViewById(ResourceIds.id.tv_tip)).getText().toString());
        assertEquals("1280", ((TextView) home.findViewById(ResourceIds.id.tv_count)).getText().toString());
        assertTrue(top instanceof SearchResultActivity);
        assertEquals("耳机", ((SearchResultActivity) top).searchWord);
    }

    @Test
    public void appLoginWithoutTokenOpensThePhoneLogin() {
        HashMap<String, String> map = new HashMap<>();
        map.put("app_login", "1");
        Activity top = openHome(map, false);
        // the need-login broadcast reaches LoginBroadcastReceiver, which opens the phone login over the home
        assertTrue(driver.started.get(0).get() instanceof IndexActivity);
        assertTrue(top instanceof PhoneLoginActivity);
        assertFalse(backend.log.contains("GET /user/userinfo"));
    }

    @Test
    public void appLoginWithTokenAsksForAMissingInviteCode() {
        HashMap<String, String> map = new HashMap<>();
        map.put("app_login", "1");
        Activity top = openHome(map, true);
        assertTrue(backend.log.contains("GET /user/userinfo"));
        assertTrue(top instanceof EditNickActivity); // the seeded user has no invitation code
    }
}
