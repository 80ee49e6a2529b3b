package com.draratra.uisdk.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.draratra.uisdk.utils.DialogManager;
import com.draratra.uisdk.weight.BindFailDialog;
import com.lorrolor.tht.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.Backend;
import unnamed.ResourceIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The JumpActivity trampoline and DialogActivity, which shows a dialog for a caller without a screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class JumpActivityTest {

    Backend backend;
    AppDriver driver;
    Activity host;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        driver = new AppDriver(backend);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    Intent next() {
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void jumpOpensTheLinkAndCloses() {
        JumpActivity.start(host, "taohuitao://search/保温杯", "test");
        Activity top = driver.start(next());
        assertTrue(driver.started.get(0).get().isFinishing());
        assertTrue(top instanceof SearchResultActivity);
        assertEquals("保温杯", ((SearchResultActivity) top).searchWord);
    }

    @Test
    public void jumpWithoutLinkOnlyCloses() {
        JumpActivity.start(host, "", "test");
        driver.start(next());
        assertEquals(1, driver.started.size());
        assertTrue(driver.started.get(0).get().isFinishing());
    }

    @Test
    public void dialogActivityShowsTheDialogAndClosesWithIt() {
        DialogActivity.start(host, new DialogManager.DialogBean(new BindFailDialog.BindFailData("该淘宝账号已绑定其他用户", null,
                BindFailDialog.BindFailType.TYPE_TAOBAO, null), BindFailDialog.class), "test");
        driver.start(next());
        Activity screen = driver.started.get(0).get();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof BindFailDialog && d.isShowing());
        assertEquals("该淘宝账号已绑定其他用户", ((TextView) d.findViewById(ResourceIds.id.tv_title_tb)).getText().toString());
        d.findViewById(ResourceIds.id.iv_close1).performClick();
        driver.settle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void dialogActivityWithoutDialogCloses() {
        DialogActivity.start(host, null, "test");
        driver.start(next());
        assertTrue(driver.started.get(0).get().isFinishing());
    }
}
