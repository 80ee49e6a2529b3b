package com.draratra.uisdk.activity;

import android.app.Activity;
import android.content.Intent;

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

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A host app hands over its user: the test login screen logs in through /login/app. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TestLoginActivityTest {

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

    @Test
    public void loginButtonLogsInTheHostUser() {
        Activity screen = driver.start(new Intent(RuntimeEnvironment.getApplication(), TestLoginActivity.class));
        assertFalse(AppManager.hasUserToken());
        screen.findViewById(ResourceIds.ViewIds.tv_login).performClick();
        driver.settle();
        assertTrue(backend.log.contains("POST /login/app"));
        assertTrue(AppManager.hasUserToken());
        assertTrue(screen.isFinishing());
    }
}
