package com.draratra.uisdk.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.draratra.uisdk.activity.login.LoginFirstActivity;
import com.draratra.uisdk.weight.CommonDialog;
import com.google.gson.JsonObject;

import com.lorrolor.tht.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;
import unnamed.AppManager;
import unnamed.ResourceIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The balance goods page (balance and goods), and a balance exchange refused when the balance is short. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BalanceConversionActivityTest {

    Backend backend;
    AppDriver driver;
    Activity main;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        driver = new AppDriver(backend);
        main = driver.launch(null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    void login() {
        driver.login("10001");
        driver.settle();
        driver.follow(main);
    }

    Activity open(String link) {
        AppManager.openLink(main, link, "test");
        return driver.follow(main);
    }

    /** Opens the first balance good from the balance page and taps buy, then "确定" in the exchange dialog. */
    NewGoodDetailActivity exchangeFirstGood() {
        Activity page = open("taohuitao://balance");
        RecyclerView list = page.findViewById(ResourceIds.id.recycler);
        list.getChildAt(0).performClick();
        driver.settle();
        NewGoodDetailActivity detail = (NewGoodDetailActivity) driver.follow(page);
        assertTrue(backend.log.contains("GET /amountitem"));
        detail.findViewById(ResourceIds.id.iv_p2).performClick();
        driver.settle();
        CommonDialog ask = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.messageView.getText().toString().startsWith("是否确定兑换"));
        ask.positiveView.performClick();
        driver.settle();
        assertTrue(backend.log.contains("POST /item/amountexchange"));
        return detail;
    }

    static String toastText() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? "" : t.getView() == null ? ShadowToast.getTextOfLatestToast() : AppDriver.viewTree(t.getView());
    }

    JsonObject user() {
        return backend.data.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    @Test
    public void exchangingABalanceGoodSpendsTheBalance() {
        login();
        Activity page = open("taohuitao://balance");
        assertTrue(page instanceof BalanceConversionActivity);
        assertEquals("余额25.00元", ((TextView) page.findViewById(ResourceIds.id.tv_balance)).getText().toString());
        RecyclerView list = page.findViewById(ResourceIds.id.recycler);
        assertEquals(3, list.getAdapter().getItemCount() - 1);
        assertTrue(AppDriver.viewTree(list.getChildAt(0)).contains("余额抵5.00元")); // the row's balance price
        NewGoodDetailActivity detail = exchangeFirstGood();
        assertTrue(AppDriver.viewTree(detail.getWindow().getDecorView()).contains("（限量200件）"));
        assertEquals("20.00", user().get("balance").getAsString());
    }

    @Test
    public void exchangeIsRefusedWhenTheBalanceIsShort() {
        user().addProperty("balance", "3.00");
        login();
        NewGoodDetailActivity detail = exchangeFirstGood();
        assertTrue(toastText().contains("余额不足，无法兑换"));
        assertEquals("3.00", user().get("balance").getAsString());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void balancePageWithoutLoginGoesToLogin() {
        // the stand-in answers 403 to a caller without a login; the page hands over to the login screen
        assertTrue(open("taohuitao://balance") instanceof LoginFirstActivity);
        assertTrue(backend.log.contains("GET /special/amountitems"));
    }
}
