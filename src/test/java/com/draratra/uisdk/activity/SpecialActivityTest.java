package com.draratra.uisdk.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.lorrolor.tht.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.backend.Backend;
import unnamed.AppManager;
import unnamed.ResourceIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Super navigation leading to a special, floors, the flash sale and a promotion, each from its link. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SpecialActivityTest {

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

    Activity open(String link) {
        AppManager.openLink(main, link, "test");
        return driver.follow(main);
    }

    static String tree(Activity a) {
        return AppDriver.viewTree(a.getWindow().getDecorView());
    }

    @Test
    public void navigationEntryOpensTheSpecialsGoods() {
        Activity nav = open("taohuitao://navigation");
        assertTrue(nav instanceof SuperNavigationActivity);
        assertTrue(backend.log.contains("GET /supernav/category"));
        RecyclerView entries = nav.findViewById(ResourceIds.id.recycler_2);
        View summer = null;
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (AppDriver.viewTree(entries.getChildAt(i)).contains("夏日专场")) {
                summer = entries.getChildAt(i);
            }
        }
        summer.performClick();
        driver.settle();
        Activity special = driver.follow(nav);
        assertTrue(special instanceof SpecialActivity);
        assertTrue(backend.log.contains("GET /special_items"));
        assertEquals("夏日清凉专场", ((TextView) special.findViewById(ResourceIds.id.tv_title)).getText().toString());
        assertTrue(tree(special).contains("保温杯大容量316不锈钢"));
        assertEquals(View.GONE, ((SpecialActivity) special).noMoreLayout.getVisibility()); // more pages follow
    }

    @Test
    public void floorShowsItsFloorsWithTheSelectedFloorsGoods() {
        Activity floor = open("taohuitao://floor/f1");
        assertTrue(floor instanceof FloorActivity);
        assertTrue(backend.log.contains("GET /special_floors"));
        String seen = tree(floor);
        assertTrue(seen, seen.contains("\"618好物节\"") && seen.contains("\"家居\"") && seen.contains("\"数码\""));
        assertTrue(seen, seen.contains("纯棉短袖T恤男夏季宽松半袖"));
    }

    @Test
    public void flashSaleAndPromotionLoadTheirPages() {
        Activity fastbuy = open("taohuitao://fastbuy/fb1");
        assertTrue(fastbuy instanceof FastbuyActivity);
        assertTrue(backend.log.contains("GET /fastbuy/index"));
        String sale = tree(fastbuy);
        assertTrue(sale, sale.contains("\"他们都在抢\"") && sale.contains("\"马上抢\""));
        Activity promotion = open("taohuitao://promotion/p1");
        assertTrue(promotion instanceof PromotionActivity);
        assertTrue(backend.log.contains("GET /activity/index"));
        assertTrue(backend.log.contains("GET /activity/items"));
        String campaign = tree(promotion);
        assertTrue(campaign, campaign.contains("\"全场通用\"") && campaign.contains("\"5元\"") && campaign.contains("\"爆款\""));
    }

    @Test
    public void redPacketOfAPromotionIsOpenedOnce() {
        driver.login("10001");
        driver.settle();
        driver.follow(main);
        Activity promotion = open("taohuitao://promotion/p1");
        RecyclerView packets = promotion.findViewById(ResourceIds.id.recyclerRed);
        packets.getChildAt(0).performClick();
        driver.settle();
        assertTrue(backend.log.contains("POST /activity/packet"));
        JsonArray opened = backend.data.getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonObject("packets").getAsJsonArray("p1");
        assertEquals(1, opened.size());
        packets.getChildAt(0).performClick();
        driver.settle();
        assertEquals(1, opened.size());
    }
}
