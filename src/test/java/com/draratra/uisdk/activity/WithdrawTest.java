package com.draratra.uisdk.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.draratra.uisdk.activity.fenxiao.ZfbBindActivity;
import com.draratra.uisdk.weight.CommonDialog;
import com.evlaza.library_comres.bean.withdraw.WithdrawIndexBean;
import com.google.gson.JsonObject;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Withdraw to Alipay from the amount grid, and the rules the withdrawal rests on. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WithdrawTest {

    Backend backend;
    AppDriver driver;
    JsonObject user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        driver = new AppDriver(backend);
        user = backend.data.getAsJsonArray("users").get(0).getAsJsonObject();
        RuntimeEnvironment.getApplication();
        driver.login(user.get("tht_uid").getAsString());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    String balance() {
        return user.get("balance").getAsString();
    }

    /** The confirm screen of an amount, as the amount grid opens it. */
    Activity confirmScreen(String money) {
        WithdrawIndexBean.WithdrawMoney m = new WithdrawIndexBean.WithdrawMoney(money, "1", false);
        return driver.start(new Intent(RuntimeEnvironment.getApplication(), AlipayWithdrawActivity.class)
                .putExtra(AlipayWithdrawActivity.extraWithdrawInfo, m));
    }

    /** Taps "提现" and confirms the dialog it shows, if any. */
    void withdraw(Activity screen) {
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(ResourceIds.id.tv_withdraw).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof CommonDialog && d != before && d.isShowing()) {
            ((CommonDialog) d).positiveView.performClick();
        }
        driver.settle();
    }

    @Test
    public void pickedAmountIsWithdrawnFromTheBalance() {
        Activity index = driver.follow(driver.start(new Intent(RuntimeEnvironment.getApplication(), WithdrawIndexActivity.class)));
        assertEquals("25.00", ((TextView) index.findViewById(ResourceIds.id.tv_money)).getText().toString());
        RecyclerView grid = index.findViewById(ResourceIds.id.recycler);
        grid.getChildAt(1).findViewById(ResourceIds.id.lin).performClick(); // 10.00
        index.findViewById(ResourceIds.id.lin_withdraw).performClick();
        Activity confirm = driver.follow(index);
        assertTrue(confirm instanceof AlipayWithdrawActivity);
        assertEquals("10.00", ((TextView) confirm.findViewById(ResourceIds.id.tv_money)).getText().toString());
        withdraw(confirm);
        assertTrue(backend.log.contains("POST /withdraw/apply"));
        assertEquals("15.00", balance());
    }

    @Test
    public void typedWholeAmountIsKeptAsTyped() {
        Activity index = driver.follow(driver.start(new Intent(RuntimeEnvironment.getApplication(), WithdrawIndexActivity.class)));
        EditText money = index.findViewById(ResourceIds.id.et_money);
        money.setText("5");
        index.findViewById(ResourceIds.id.tv_withdraw_edit).performClick();
        assertEquals("5", money.getText().toString());
    }

    @Test
    public void amountAboveTheBalanceIsRefused() {
        withdraw(confirmScreen("50.00"));
        assertTrue(backend.log.contains("POST /withdraw/apply"));
        assertEquals("25.00", balance());
    }

    @Test
    public void secondWithdrawalOfTheDayIsRefusedWithANotice() {
        Activity confirm = confirmScreen("1.00");
        withdraw(confirm);
        assertEquals("24.00", balance());
        Activity again = confirmScreen("1.00");
        withdraw(again);
        assertEquals("24.00", balance());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertTrue(((CommonDialog) notice).messageView.getText().toString().contains("每日仅可以提现一次"));
    }

    @Test
    public void withoutBoundAccountNothingIsSentUntilOneIsBound() {
        user.remove("pay_account");
        Activity confirm = confirmScreen("1.00");
        assertEquals("未绑定支付宝账号", ((TextView) confirm.findViewById(ResourceIds.id.tv_alipay)).getText().toString());
        withdraw(confirm);
        assertFalse(backend.log.contains("POST /withdraw/apply"));

        confirm.findViewById(ResourceIds.id.tv_alipay).performClick();
        Activity bind = driver.follow(confirm);
        assertTrue(bind instanceof ZfbBindActivity);
        ((EditText) bind.findViewById(ResourceIds.id.et_zfb)).setText("13900000002");
        ((EditText) bind.findViewById(ResourceIds.id.et_name)).setText("张三");
        bind.findViewById(ResourceIds.id.tv_withdraw).performClick();
        driver.settle();
        assertTrue(bind.isFinishing());
        assertEquals("13900000002", user.getAsJsonObject("pay_account").get("account").getAsString());
        assertEquals("13900000002", ((TextView) confirm.findViewById(ResourceIds.id.tv_alipay)).getText().toString());

        withdraw(confirm);
        assertEquals("24.00", balance());
    }
}
