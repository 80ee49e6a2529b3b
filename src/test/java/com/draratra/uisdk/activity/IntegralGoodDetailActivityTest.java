package com.draratra.uisdk.activity;

import android.app.Activity;
import android.widget.Toast;

import com.draratra.uisdk.activity.login.LoginFirstActivity;
import com.draratra.uisdk.weight.CommonDialog;
import com.google.gson.JsonElement;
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

/** A coin good's detail from its link, and "立即兑换" spending coins, refused when short, sold out or logged out. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class IntegralGoodDetailActivityTest {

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

    JsonObject user() {
        return backend.data.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    JsonObject item(String id) {
        for (JsonElement e : backend.data.getAsJsonObject("mall").getAsJsonObject("integral").getAsJsonArray("items")) {
            if (id.equals(e.getAsJsonObject().get("item_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    /** Opens coin good i1 (100 coins) from its link and taps "立即兑换". */
    Activity exchange() {
        AppManager.openLink(main, "taohuitao://integral/i1", "test");
        Activity detail = driver.follow(main);
        assertTrue(detail instanceof IntegralGoodDetailActivity);
        assertTrue(backend.log.contains("GET /integral/item"));
        detail.findViewById(ResourceIds.id.tv_dui).performClick();
        driver.settle();
        return detail;
    }

    static String toastText() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? "" : t.getView() == null ? ShadowToast.getTextOfLatestToast() : AppDriver.viewTree(t.getView());
    }

    @Test
    public void exchangeSpendsTheCoinsAndOneOfTheStock() {
        login();
        int stock = item("i1").get("stock").getAsInt();
        exchange();
        assertTrue(backend.log.contains("POST /integral/exchange"));
        assertTrue(toastText(), toastText().contains("兑换成功"));
        assertEquals(20, user().get("score").getAsInt());
        assertEquals(stock - 1, item("i1").get("stock").getAsInt());
    }

    @Test
    public void exchangeWithoutEnoughCoinsOffersToEarnCoins() {
        user().addProperty("score", 30);
        login();
        exchange();
        assertTrue(backend.log.contains("POST /integral/exchange"));
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("金币不足，还差70金币", dialog.messageView.getText().toString());
        assertEquals(30, user().get("score").getAsInt());
    }

    @Test
    public void soldOutGoodIsRefused() {
        item("i1").addProperty("stock", 0);
        login();
        exchange();
        assertTrue(toastText(), toastText().contains("商品已兑完"));
        assertEquals(120, user().get("score").getAsInt());
    }

    @Test
    public void exchangeWithoutLoginGoesToLogin() {
        Activity detail = exchange();
        assertFalse(backend.log.contains("POST /integral/exchange"));
        assertTrue(driver.follow(detail) instanceof LoginFirstActivity);
    }
}
