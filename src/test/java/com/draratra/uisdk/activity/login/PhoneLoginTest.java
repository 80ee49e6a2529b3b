package com.draratra.uisdk.activity.login;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.draratra.uisdk.activity.OrderActivity;
import com.lorrolor.tht.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.backend.Backend;
import stubs.backend.LoginApi;
import unnamed.AppManager;
import unnamed.ResourceIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A page that needs login → chooser → phone form → SMS code → logged in, and the page opens. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PhoneLoginTest {

    static final String PHONE = "13800000001";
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

    static void typeCode(VerCodeActivity screen, String code) {
        for (int i = 0; i < code.length(); i++) {
            ((EditText) screen.codeInput.getChildAt(i)).setText("");
        }
        for (int i = 0; i < code.length(); i++) {
            ((EditText) screen.codeInput.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    static java.util.List<String> startedNow(Activity any) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (android.content.Intent i; (i = shadowOf(any).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) names.add(i.getComponent().getClassName());
        }
        return names;
    }

    /** Types the phone on the form and asks for the code: the code screen that opens. */
    VerCodeActivity sendCode(Activity form) {
        ((EditText) form.findViewById(ResourceIds.id.et_phone)).setText(PHONE);
        form.findViewById(ResourceIds.id.tv_get_ver).performClick();
        driver.settle();
        assertTrue(backend.log.contains("POST /verify/phone"));
        return (VerCodeActivity) driver.follow(form);
    }

    @Test
    public void smsCodeLogsInAndOpensTheNextPage() {
        Activity chooser = driver.follow(driver.launch("taohuitao://orderhome"));
        assertTrue(chooser instanceof LoginFirstActivity);
        chooser.findViewById(ResourceIds.id.tv_phone_n).performClick();
        PhoneLoginActivity form = (PhoneLoginActivity) driver.follow(chooser);
        assertEquals(PhoneLoginActivity.TYPE_VER_CODE, form.loginType);

        VerCodeActivity codeScreen = sendCode(form);
        String code = LoginApi.sentCode(backend, PHONE);

        typeCode(codeScreen, code.equals("0000") ? "1111" : "0000");
        driver.settle();
        assertFalse(AppManager.hasUserToken());
        assertEquals(View.VISIBLE, codeScreen.tvError.getVisibility());

        typeCode(codeScreen, code);
        driver.settle();
        assertTrue(AppManager.hasUserToken());
        assertTrue(codeScreen.isFinishing());
        // The page that asked for the login opens (with the main screen's invite-code page; read here, as
        // AppDriver.follow keeps only the first of the starts of one turn).
        assertTrue(startedNow(codeScreen).contains(OrderActivity.class.getName()));
    }

    @Test
    public void loginLinkWithoutTokenOpensTheChooser() {
        assertTrue(driver.follow(driver.launch("taohuitao://login")) instanceof LoginFirstActivity);
    }

    @Test
    public void lastPhoneLoginCardOpensThePhoneLoginThroughTheBroadcast() {
        Activity form = driver.follow(driver.launch("taohuitao://phone_login?type=33"));
        VerCodeActivity codeScreen = sendCode(form);
        typeCode(codeScreen, LoginApi.sentCode(backend, PHONE));
        driver.settle();
        assertTrue(AppManager.hasUserToken());
        AppManager.clearLoginState();

        AppManager.openLink(codeScreen, "taohuitao://orderhome", "test");
        LoginFirstActivity chooser = (LoginFirstActivity) driver.follow(codeScreen);
        assertTrue(AppDriver.viewTree(chooser.getWindow().getDecorView()).contains("手机号登录(上次)"));
        // The card's avatar sends the need-login broadcast; LoginBroadcastReceiver opens the phone login.
        chooser.findViewById(ResourceIds.id.iv_avatar).performClick();
        driver.settle();
        PhoneLoginActivity again = (PhoneLoginActivity) driver.follow(chooser);
        assertEquals("taohuitao://orderhome", again.nextUrl);
        codeScreen = sendCode(again);
        typeCode(codeScreen, LoginApi.sentCode(backend, PHONE));
        driver.settle();
        assertTrue(AppManager.hasUserToken());
        assertTrue(startedNow(codeScreen).contains(OrderActivity.class.getName()));
    }

    @Test
    public void fifthWrongCodeDropsItAndAsksToConfirm() {
        driver.launch(null);
        Activity form = driver.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), PhoneLoginActivity.class));
        VerCodeActivity codeScreen = sendCode(form);
        String wrong = LoginApi.sentCode(backend, PHONE).equals("0000") ? "1111" : "0000";
        for (int i = 0; i < 5; i++) {
            typeCode(codeScreen, wrong);
            driver.settle();
        }
        assertEquals(null, LoginApi.sentCode(backend, PHONE));
        assertTrue(codeScreen.commonDialog != null && codeScreen.commonDialog.isShowing());
        assertFalse(AppManager.hasUserToken());
    }

    @Test
    public void passwordFormRefusesAPhoneWithoutPassword() {
        Activity form = driver.follow(driver.launch("taohuitao://phone_login?type=49"));
        ((EditText) form.findViewById(ResourceIds.id.et_phone_pw)).setText(PHONE);
        ((EditText) form.findViewById(ResourceIds.id.et_pw)).setText("secret123");
        form.findViewById(ResourceIds.id.tv_login_pw).performClick();
        driver.settle();
        assertTrue(backend.log.contains("POST /login/cellphonepwd"));
        assertFalse(AppManager.hasUserToken());
        assertTrue(AppDriver.viewTree(org.robolectric.shadows.ShadowToast.getLatestToast().getView()).contains("未设置密码"));
    }

    @Test
    public void untickedAgreementSendsNoCode() {
        Activity form = driver.follow(driver.launch("taohuitao://phone_login?type=33"));
        form.findViewById(ResourceIds.id.iv_agreement).performClick();
        ((EditText) form.findViewById(ResourceIds.id.et_phone)).setText(PHONE);
        form.findViewById(ResourceIds.id.tv_get_ver).performClick();
        driver.settle();
        assertFalse(backend.log.contains("POST /verify/phone"));
        assertTrue(form == driver.follow(form));
    }
}
