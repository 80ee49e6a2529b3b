package com.draratra.uisdk.activity.others;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.draratra.uisdk.activity.NewGoodDetailActivity;
import com.draratra.uisdk.activity.WebViewActivity;
import com.draratra.uisdk.activity.login.PhoneLoginActivity;
import com.draratra.uisdk.fragment.GoodListFragment;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The JD, Vipshop, Suning and PDD pages from their links; their goods lead to the detail. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlatformPagesTest {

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

    Activity open(String link, Class<? extends Activity> screen) {
        AppManager.openLink(main, link, "test");
        return driver.start(started(screen));
    }

    /** The (first) started intent of the type, draining all started since the last look; any type if null. */
    Intent started(Class<? extends Activity> type) {
        Intent found = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (found == null && (type == null || type.getName().equals(i.getComponent().getClassName()))) {
                found = i;
            }
        }
        return found;
    }

    // Run with --main stubs/stubs/backend/HomeApi.java until the stand-in's campaign_type fix is compiled in.

    /** Taps the first goods row of the page's first goods list. */
    static void tapFirstGood(GoodListFragment list) {
        RecyclerView rv = list.recyclerView;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        assertTrue(rv.getChildCount() > 0);
        rv.getChildAt(0).performClick();
    }

    @Test
    public void jdHomeGoodsOpenTheirJdDetail() {
        JDHomeActivity home = (JDHomeActivity) open("taohuitao://jdhome?type=2", JDHomeActivity.class);
        assertTrue(backend.log.contains("GET /jd/subhome"));
        assertEquals("去京东逛逛", ((TextView) home.findViewById(ResourceIds.ViewIds.tv_to)).getText().toString());
        assertEquals(2, home.fragments.size()); // the stand-in's two JD channels
        tapFirstGood((GoodListFragment) home.fragments.get(0));
        driver.settle();
        Intent detail = started(NewGoodDetailActivity.class);
        assertNotNull(detail);
        driver.start(detail);
        assertTrue(backend.log.contains("GET /jd_item"));
    }

    @Test
    public void pddHomeGoodsOpenTheirPddDetail() {
        PddHomeActivity home = (PddHomeActivity) open("taohuitao://pddhome", PddHomeActivity.class);
        assertTrue(backend.log.contains("GET /pdd/subhome"));
        tapFirstGood((GoodListFragment) home.fragments.get(0));
        driver.settle();
        driver.start(started(NewGoodDetailActivity.class));
        assertTrue(backend.log.contains("GET /pdd_item"));
    }

    @Test
    public void platformTypeOfTheLinkPicksVipshopOrSuning() {
        JDHomeActivity vop = (JDHomeActivity) open("taohuitao://jdhome?type=4", JDHomeActivity.class);
        assertTrue(backend.log.contains("GET /vop/subhome"));
        assertEquals("去唯品会逛逛", ((TextView) vop.findViewById(ResourceIds.ViewIds.tv_to)).getText().toString());
        open("taohuitao://jdhome?type=5", JDHomeActivity.class);
        assertTrue(backend.log.contains("GET /suning/subhome"));
        assertEquals(0, backend.log.stream().filter("GET /jd/subhome"::equals).count());
    }

    @Test
    public void rulesFooterSendsGuestsToLoginThenToTheirOwnUnionLink() {
        Activity rules = open("taohuitao://jd?type=2", JDActivity.class);
        assertTrue(backend.log.contains("GET /jd/home"));
        rules.findViewById(ResourceIds.ViewIds.tv_bottom).performClick();
        driver.settle();
        assertNotNull(started(PhoneLoginActivity.class));

        driver.login("10001");
        driver.settle();
        assertEquals(2, backend.log.stream().filter("GET /jd/home"::equals).count());
        started(null);
        rules.findViewById(ResourceIds.ViewIds.tv_bottom).performClick();
        driver.settle();
        Intent web = started(WebViewActivity.class);
        assertNotNull(web);
        assertEquals("https://union-click.jd.com/jdc?sub_unionid=10001", web.getStringExtra("webview_url"));
    }
}
