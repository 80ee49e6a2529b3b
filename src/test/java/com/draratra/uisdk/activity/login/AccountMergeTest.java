package com.draratra.uisdk.activity.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.draratra.uisdk.weight.BindFailDialog;
import com.lorrolor.tht.AppDriver;
import com.lorrolor.tht.wxapi.WXEntryActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.Backend;
import stubs.backend.LoginApi;
import unnamed.ResourceIds;
import unnamed.UserDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A WeChat user binds a phone that another account holds → bind fails (10026) → merge, keeping the phone's account. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountMergeTest {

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
    public void bindingATakenPhoneOffersAMerge() {
        driver.launch(null);
        driver.start(WXEntryActivityTest.wechatAnswer("wxmerge", null));
        String wxUid = UserDataManager.getInstance().getUser().tht_uid;

        Intent bind = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class);
        BindPhoneActivity bindScreen = (BindPhoneActivity) driver.start(bind);
        bindScreen.phoneInput.setText("13800000001");
        bindScreen.sendCodeButton.performClick();
        driver.settle();
        VerCodeActivity codeScreen = (VerCodeActivity) driver.follow(bindScreen);
        PhoneLoginTest.typeCode(codeScreen, LoginApi.sentCode(backend, "13800000001"));
        driver.settle();
        assertTrue(backend.log.contains("POST /login/cellphonecode"));

        driver.follow(codeScreen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BindFailDialog);
        assertEquals(View.VISIBLE, ((BindFailDialog) dialog).mergeLayout.getVisibility());
        dialog.findViewById(ResourceIds.id.tv_merge).performClick();
        AccountMergeActivity merge = (AccountMergeActivity) driver.follow(codeScreen);
        assertTrue(backend.log.contains("POST /user/mergeinfo"));
        assertTrue(((TextView) merge.findViewById(ResourceIds.id.tv_id_2)).getText().toString().contains("10001"));

        merge.findViewById(ResourceIds.id.con_2).performClick();
        merge.findViewById(ResourceIds.id.tv_bottom).performClick();
        merge.askDialog.findViewById(ResourceIds.id.tv_btn_r).performClick();
        driver.settle();
        assertTrue(backend.log.contains("POST /user/merge"));
        String users = backend.data.getAsJsonArray("users").toString();
        assertTrue(!users.contains("\"tht_uid\":\"" + wxUid + "\""));
        assertTrue(users.contains("wx_wxmerge"));
        // The result dialog's button sends the user to log in again as the kept account.
        assertTrue(merge.resultDialog.isShowing());
    }

    @Test
    public void aStaleMergeTokenIsRefused() {
        Activity main = driver.launch(null);
        driver.start(WXEntryActivityTest.wechatAnswer("wxstale", null));
        AccountMergeActivity.start(main, "", "0123456789abcdef");
        assertTrue(driver.follow(main) instanceof AccountMergeActivity);
        assertTrue(backend.log.contains("POST /user/mergeinfo"));
        assertTrue(AppDriver.viewTree(org.robolectric.shadows.ShadowToast.getLatestToast().getView()).contains("合并信息已失效"));
        assertTrue(!backend.log.contains("POST /user/merge"));
    }
}
