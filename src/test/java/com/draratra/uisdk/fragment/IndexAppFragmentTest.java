package com.draratra.uisdk.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.evlaza.library_comres.bean.GoodsBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import com.draratra.uisdk.activity.SearchActivity;
import com.lorrolor.tht.AppDriver;
import com.lorrolor.tht.activity.ThtMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.backend.Backend;
import unnamed.ResourceIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home tab of the main screen shows the server's feed; its search bar leads to the search page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class IndexAppFragmentTest {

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
    public void homeTabShowsFeedAndSearchBarOpensSearch() {
        ThtMainActivity main = (ThtMainActivity) driver.launch(null);
        IndexAppFragment home = (IndexAppFragment) main.fragments.get(0);
        assertEquals(View.GONE, home.loadingRoot.getVisibility()); // the loading cover goes once the start config is in
        assertTrue(backend.log.contains("GET /door"));
        assertTrue(backend.log.contains("GET /home"));
        String tip = ((TextView) home.getView().findViewById(ResourceIds.id.tv_tip)).getText().toString();
        assertTrue(tip, tip.equals("搜蓝牙耳机 领券再省30元") || tip.equals("夏季T恤 低至29.9元")); // the tips take turns every 3 s
        assertEquals(4, home.secondFragments.get(0).goodsAdapter.getData().size()); // 精选: first page of 4
        home.getView().findViewById(ResourceIds.id.tv_click).performClick();
        driver.settle();
        Activity top = driver.follow(main);
        assertTrue(top instanceof SearchActivity);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPagesOnceUntilTheChannelEnds() {
        ThtMainActivity main = (ThtMainActivity) driver.launch(null);
        IndexSecondFragment featured = ((IndexAppFragment) main.fragments.get(0)).secondFragments.get(0);
        int before = backend.log.size();
        featured.goodsRecyclerView.scrollBy(0, 2000);
        featured.goodsRecyclerView.scrollBy(0, 10); // the page in flight is not asked for again
        driver.settle();
        assertEquals(8, featured.goodsAdapter.getData().size());
        assertEquals(View.GONE, featured.noMoreDataRoot.getVisibility());
        featured.goodsRecyclerView.scrollBy(0, 2000);
        driver.settle();
        assertEquals(9, featured.goodsAdapter.getData().size()); // all 9 goods of the channel, no repeats
        assertEquals(9, new HashSet<>(ids(featured)).size());
        assertEquals(View.VISIBLE, featured.noMoreDataRoot.getVisibility());
        featured.goodsRecyclerView.scrollBy(0, 2000); // no more: nothing is asked for
        driver.settle();
        assertEquals(2, java.util.Collections.frequency(backend.log.subList(before, backend.log.size()), "GET /home_specials"));
    }

    static List<String> ids(IndexSecondFragment f) {
        List<String> ids = new ArrayList<>();
        for (GoodsBean g : f.goodsAdapter.getData()) {
            ids.add(g.item_id);
        }
        return ids;
    }
}
