package com.draratra.uisdk.activity;

import android.app.Activity;
import android.widget.TextView;

import com.draratra.uisdk.activity.fenxiao.IncomeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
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

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My income (balance and the estimate of today's orders) and the finance history's two tabs. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FinanceTest {

    Backend backend;
    AppDriver driver;
    Activity main;
    JsonObject user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        driver = new AppDriver(backend);
        RuntimeEnvironment.getApplication();
        user = backend.data.getAsJsonArray("users").get(0).getAsJsonObject();
        driver.login(user.get("tht_uid").getAsString());
        main = driver.launch(null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    Activity open(String link) {
        AppManager.openLink(main, link, "test");
        return driver.follow(main);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void incomeShowsBalanceAndTodaysOrdersAndLeadsToWithdraw() {
        Activity income = open("taohuitao://income");
        assertTrue(income instanceof IncomeActivity);
        assertEquals("¥ 25.00", text(income, ResourceIds.id.tv_money));
        assertEquals("1", text(income, ResourceIds.id.tv_order));
        assertEquals("2.10", text(income, ResourceIds.id.tv_tb_money));
        income.findViewById(ResourceIds.id.tv_tx).performClick();
        assertTrue(driver.follow(income) instanceof WithdrawIndexActivity);
    }

    @Test
    public void financeShowsIncomesAndTheWithdrawalsTab() {
        JsonObject w = new JsonObject();
        w.addProperty("money", "5.00");
        w.addProperty("time", System.currentTimeMillis() / 1000);
        w.addProperty("status", "0");
        JsonArray list = new JsonArray();
        list.add(w);
        user.add("withdrawals", list);

        FinanceActivity finance = (FinanceActivity) open("taohuitao://finance");
        String shown = AppDriver.viewTree(finance.getWindow().getDecorView());
        assertTrue(shown.contains("+10.80") && shown.contains("+9.20") && shown.contains("邀请好友奖励"));
        // each page is asked for once (the empty lists' footer row asks for no "more"), each record shows once
        assertEquals(1, Collections.frequency(backend.log, "GET /finance/log"));
        assertEquals(1, Collections.frequency(backend.log, "GET /withdraw/applylist"));
        assertEquals(shown.indexOf("+10.80"), shown.lastIndexOf("+10.80"));

        finance.findViewById(ResourceIds.id.tv_expend).performClick();
        driver.settle();
        assertEquals(1, finance.viewPager.getCurrentItem());
        shown = AppDriver.viewTree(finance.viewPager);
        assertTrue(shown, shown.contains("-5.00") && shown.contains("处理中"));
    }
}
