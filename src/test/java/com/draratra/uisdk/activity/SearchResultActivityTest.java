package com.draratra.uisdk.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.draratra.uisdk.fragment.SearchResultFragment;
import com.evlaza.library_comres.bean.GoodsBean;
import com.google.gson.JsonObject;
import com.lorrolor.tht.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import stubs.backend.Backend;
import unnamed.ResourceIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A word typed on the search page opens the results of /search/list, per platform, coupon filter and pages. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchResultActivityTest {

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

    static List<String> ids(SearchResultActivity results, int tab) {
        List<String> ids = new ArrayList<>();
        for (GoodsBean g : ((SearchResultFragment) results.fragments.get(tab)).goodsAdapter.getData()) {
            ids.add(g.item_id);
        }
        return ids;
    }

    SearchResultActivity open(String word) {
        Activity main = driver.launch(null);
        SearchResultActivity.start(main, null, word, "test");
        return (SearchResultActivity) driver.follow(main);
    }

    @Test
    public void typedWordShowsMatchingGoodsPerPlatform() {
        Activity main = driver.launch(null);
        SearchActivity.launch(main, null, 0, "test");
        Activity search = driver.follow(main);
        ((EditText) search.findViewById(ResourceIds.id.edit_search)).setText("T恤");
        search.findViewById(ResourceIds.id.tv_search).performClick();
        driver.settle();
        Activity top = driver.follow(search);
        assertTrue(top instanceof SearchResultActivity);
        SearchResultActivity results = (SearchResultActivity) top;
        assertTrue(backend.log.contains("GET /search/list"));
        assertEquals(List.of("1001", "1002", "2002"), ids(results, 0)); // 全网
        assertEquals(List.of("1001", "1002"), ids(results, 1));         // 淘宝
        assertEquals(List.of("2002"), ids(results, 3));                 // 京东
        assertTrue(ids(results, 2).isEmpty());                          // 拼多多
    }

    @Test
    public void couponSwitchHidesGoodsWithoutCoupon() {
        SearchResultActivity results = open("运动");
        SearchResultFragment all = (SearchResultFragment) results.fragments.get(0);
        assertEquals(new HashSet<>(List.of("1004", "4001")), new HashSet<>(ids(results, 0)));
        all.getView().findViewById(ResourceIds.id.con_coupon).performClick(); // 仅看有券; 4001 has none
        driver.settle();
        assertEquals(List.of("1004"), ids(results, 0));
    }

    @Test
    public void secondPageAppendsTheRestAndEndsTheList() {
        for (int i = 0; i < 25; i++) {
            JsonObject g = backend.data.getAsJsonArray("goods").get(0).getAsJsonObject().deepCopy();
            g.addProperty("item_id", "9" + i);
            g.addProperty("tb_item_id", "69" + i);
            g.addProperty("front_title", "条纹T恤 " + i);
            backend.data.getAsJsonArray("goods").add(g);
        }
        SearchResultActivity results = open("T恤");
        SearchResultFragment all = (SearchResultFragment) results.fragments.get(0);
        assertEquals(20, ids(results, 0).size());
        assertEquals(View.GONE, all.noMoreView.getVisibility());
        all.loadData();
        driver.settle();
        assertEquals(28, new HashSet<>(ids(results, 0)).size());
        assertEquals(28, ids(results, 0).size());
        assertEquals(View.VISIBLE, all.noMoreView.getVisibility());
    }
}
