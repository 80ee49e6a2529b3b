package com.draratra.uisdk.activity.fenxiao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.draratra.uisdk.activity.login.LoginFirstActivity;
import com.evlaza.library_comres.bean.THT_User;
import com.lorrolor.tht.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.Backend;
import unnamed.AppManager;
import unnamed.ResourceIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Inviting friends with the user's posters and invitation code. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShareInviteActivityTest {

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

    static void login(String token) {
        RuntimeEnvironment.getApplication();
        THT_User user = new THT_User();
        user.tht_uid = "10001";
        user.token = token;
        AppManager.onLogin(user);
    }

    @Test
    public void shareLinkSendsTheDownloadLinkWithTheInviteCode() {
        login("demo-token-10001");
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        Activity top = driver.follow(driver.launch("taohuitao://invite"));
        assertTrue(String.valueOf(top), top instanceof ShareInviteActivity);
        ShareInviteActivity invite = (ShareInviteActivity) top;
        assertTrue(backend.log.contains("GET /share/distribution"));
        assertEquals(2, invite.shareAdapter.getItemCount());
        assertEquals(View.VISIBLE, invite.wxContainer.getVisibility()); // no WeChat id set yet

        invite.shareLinkView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        dialog.findViewById(ResourceIds.id.myshare_wx_friend_root).performClick();
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("我的邀请码：THT10001") && text.endsWith("https://m.example.com/s/download?code=THT10001"));
    }

    @Test
    public void withoutLoginTheLinkGoesToLogin() {
        Activity top = driver.follow(driver.launch("taohuitao://invite"));
        assertTrue(String.valueOf(top), top instanceof LoginFirstActivity);
        assertTrue(!backend.log.contains("GET /share/distribution"));
    }

    @Test
    public void aTokenTheServerRefusesRoutesToLoginAndCloses() {
        login("expired-token");
        Activity top = driver.follow(driver.launch("taohuitao://invite"));
        assertTrue(backend.log.contains("GET /share/distribution"));
        assertTrue(String.valueOf(top), top instanceof LoginFirstActivity);
        for (int i = 0; i < driver.started.size(); i++) {
            if (driver.started.get(i).get() instanceof ShareInviteActivity) {
                assertTrue(driver.started.get(i).get().isFinishing());
            }
        }
    }
}
