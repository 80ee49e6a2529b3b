package com.draratra.uisdk.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.draratra.uisdk.activity.login.LoginFirstActivity;
import com.evlaza.library_comres.bean.THT_User;
import com.lorrolor.tht.AppDriver;
import com.lorrolor.tht.activity.ThtMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;
import unnamed.AppManager;
import unnamed.ResourceIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The material-centre tab of the main screen: for logged-in users only; copying the code of a material's good. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MaterialFragmentTest {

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
    public void materialTabAsksForLoginThenOpensAfterIt() {
        ThtMainActivity main = (ThtMainActivity) driver.launch(null);
        assertTrue(main.fragments.get(1) instanceof MaterialFragment);
        RecyclerView tabs = main.recyclerView;
        tabs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        tabs.layout(0, 0, 1080, 150); // the recovered layout gives the tab bar no size of its own
        tabs.getChildAt(1).performClick();
        Activity login = driver.follow(main);
        assertTrue(String.valueOf(login), login instanceof LoginFirstActivity);
        assertEquals(0, main.viewPager.getCurrentItem());
        // a guest's tab, made off-screen at the start, asks nothing that needs a login, and no refusal is toasted
        assertFalse(backend.log.contains("GET /material/category"));
        assertNull(ShadowToast.getLatestToast());

        // what a finished login does: store the user, then open the link it was given
        THT_User user = new THT_User();
        user.tht_uid = "10001";
        user.token = "demo-token-10001";
        AppManager.onLogin(user);
        AppManager.openLink(login, "taohuitao://login_circle_login", "");
        driver.settle();
        assertEquals(1, main.viewPager.getCurrentItem());
        // the tab now shows the user's categories
        assertTrue(backend.log.contains("GET /material/category"));
        MaterialFragment material = (MaterialFragment) main.fragments.get(1);
        assertEquals(3, material.fragments.size()); // two categories and the business school
        assertTrue(backend.log.contains("GET /material/list")); // the first category's materials
    }

    @Test
    public void copyCodeNeedsTaobaoAuthForTaobaoGoodsAndCopiesTheLinkOfOthers() {
        ThtMainActivity main = (ThtMainActivity) driver.launch(null);
        THT_User user = new THT_User();
        user.tht_uid = "10001";
        user.token = "demo-token-10001";
        AppManager.onLogin(user);
        AppManager.openLink(main, "taohuitao://login_circle_login", "");
        driver.settle();
        Material2Fragment daily = (Material2Fragment) ((MaterialFragment) main.fragments.get(1)).fragments.get(0);
        Material3Fragment hot = (Material3Fragment) daily.fragments.get(0);
        RecyclerView list = hot.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);

        list.getChildAt(0).findViewById(ResourceIds.ViewIds.con_copy_kl).performClick(); // m1: a Taobao good, user not authorised
        assertTrue(hot.taobaoAuthDialog != null && hot.taobaoAuthDialog.isShowing());
        assertFalse(clip.hasPrimaryClip());

        list.getChildAt(1).findViewById(ResourceIds.ViewIds.con_copy_kl).performClick(); // m2: a JD good
        assertEquals("https://m.example.com/s/item?id=2001&code=THT10001", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
