package com.draratra.uisdk.activity;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.draratra.uisdk.weight.CommonDialog;
import com.evlaza.library_comres.bean.order.SubsidyOrderBean;
import com.google.gson.JsonElement;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.backend.Backend;
import unnamed.AppManager;
import unnamed.ResourceIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The order list filtered by platform and status, and finding a missing order by its number. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderTest {

    Backend backend;
    AppDriver driver;
    Activity main;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        driver = new AppDriver(backend);
        RuntimeEnvironment.getApplication();
        JsonObject user = backend.data.getAsJsonArray("users").get(0).getAsJsonObject();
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

    static List<String> shown(OrderActivity orders) {
        List<String> ids = new ArrayList<>();
        for (SubsidyOrderBean o : orders.mainViews.adapter.getData()) {
            ids.add(o.trade_id);
        }
        return ids;
    }

    void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        driver.settle();
    }

    JsonObject order(String tradeId) {
        for (JsonElement e : backend.data.getAsJsonObject("me").getAsJsonArray("orders")) {
            if (tradeId.equals(e.getAsJsonObject().get("trade_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void orderListIsFilteredByPlatformAndStatus() {
        OrderActivity orders = (OrderActivity) open("taohuitao://orderhome");
        assertEquals(Arrays.asList("1960000001", "1960000002", "1960000003"), shown(orders));
        tap(orders, ResourceIds.id.tv_jd);
        assertEquals(Arrays.asList("1960000002"), shown(orders));
        tap(orders, ResourceIds.id.tv_all);
        tap(orders, ResourceIds.id.tv_invalid_order);
        assertEquals(Arrays.asList("1960000003"), shown(orders));
    }

    @Test
    public void findOrderCreditsAnUnclaimedOrder() {
        Activity find = open("taohuitao://findorder");
        assertTrue(find instanceof FindOrderActivity);
        ((EditText) find.findViewById(ResourceIds.id.edit_order)).setText("1960000099");
        tap(find, ResourceIds.id.tv_find_order);
        assertTrue(backend.log.contains("POST /user/findorder"));
        assertEquals("10001", order("1960000099").get("tht_uid").getAsString());
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("收到您的申请", ((CommonDialog) d).messageView.getText().toString());
    }

    @Test
    public void findOrderSaysNoneMatchesAnUnknownNumber() {
        Activity find = open("taohuitao://findorder");
        ((EditText) find.findViewById(ResourceIds.id.edit_order)).setText("1234567890");
        tap(find, ResourceIds.id.tv_find_order);
        assertTrue(backend.log.contains("POST /user/findorder"));
        Dialog d = ShadowDialog.getLatestDialog();
        assertFalse(d instanceof CommonDialog && d.isShowing());
        assertEquals("", order("1960000099").get("tht_uid").getAsString());
        assertTrue(AppDriver.viewTree(ShadowToast.getLatestToast().getView()).contains("未找到该订单"));
    }
}
