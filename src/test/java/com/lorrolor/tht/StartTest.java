package com.lorrolor.tht;

import android.app.Activity;

import com.draratra.uisdk.activity.SearchResultActivity;
import com.draratra.uisdk.activity.login.LoginFirstActivity;
import com.draratra.uisdk.fragment.IndexAppFragment;
import com.lorrolor.tht.activity.ThtMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: launcher, Application, main screen with the stand-in's tabs, and links routed to their screens. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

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
    public void launcherOpensMainScreenWithTheServersTabs() {
        Activity top = driver.launch(null);
        assertTrue(top instanceof ThtMainActivity);
        ThtMainActivity main = (ThtMainActivity) top;
        assertTrue(backend.log.contains("GET /start"));
        assertEquals(backend.data.getAsJsonObject("start").getAsJsonArray("tabbar").size(), main.fragments.size());
        assertTrue(main.fragments.get(0) instanceof IndexAppFragment);
        assertEquals(main.fragments.size(), main.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void searchLinkOpensTheResults() {
        Activity top = driver.follow(driver.launch("taohuitao://search/dress"));
        assertTrue(top instanceof SearchResultActivity);
    }

    @Test
    public void pageThatNeedsLoginGoesToLoginFirst() {
        Activity top = driver.follow(driver.launch("taohuitao://orderhome"));
        assertTrue(top instanceof LoginFirstActivity);
    }
}
