package com.draratra.uisdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.draratra.uisdk.activity.login.LoginFirstActivity;
import com.draratra.uisdk.weight.GoTaoBaoDialog;
import com.draratra.uisdk.weight.TbAuthDialog;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A good's detail from its link, and the buy button leading to the shop's trade page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NewGoodDetailActivityTest {

    Backend backend;
    AppDriver driver;
    Activity main;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        driver = new AppDriver(backend);
        AlibcTrade.opened.clear();
        main = driver.launch(null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    void login() {
        driver.login("10001");
        driver.settle();
    }

    Activity open(String link) {
        AppManager.openLink(main, link, "test");
        return driver.start(started(NewGoodDetailActivity.class));
    }

    /**
     * The intent of the given screen among all the app has started since the last look (AppDriver.follow keeps only
     * the first of several started together), or null.
     */
    static Intent started(Class<? extends Activity> type) {
        Intent found = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (found == null && type.getName().equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        return found;
    }

    @Test
    public void buyingATaobaoGoodGoesThroughTheNoticeToTheCouponPage() {
        login();
        Activity detail = open("taohuitao://goods?id=1001&type=1");
        assertTrue(detail instanceof NewGoodDetailActivity);
        assertTrue(backend.log.contains("GET /tbitem"));
        assertEquals("领券购买", ((TextView) detail.findViewById(ResourceIds.id.tv_buy)).getText().toString());

        detail.findViewById(ResourceIds.id.iv_p2).performClick();
        driver.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof GoTaoBaoDialog);
        assertEquals("正在前往淘宝", ((GoTaoBaoDialog) ShadowDialog.getLatestDialog()).titleView.getText().toString());
        Intent trade = started(AliSdkWebViewProxyActivity.class);
        assertNotNull(trade);
        driver.start(trade);
        assertEquals("https://uland.taobao.com/coupon/edetail?itemId=610000001", AlibcTrade.opened.get(AlibcTrade.opened.size() - 1));
    }

    @Test
    public void withoutLoginBuyingAndSharingAskForLoginInstead() {
        Activity detail = open("taohuitao://goods?id=2001&type=2");
        assertTrue(backend.log.contains("GET /jd_item"));
        detail.findViewById(ResourceIds.id.iv_p2).performClick();
        driver.settle();
        assertNotNull(started(LoginFirstActivity.class));
        // A Taobao good asks /user/home, which answers a guest with is_login 0: the authorisation, not the coupon page.
        detail = open("taohuitao://goods?id=1001&type=1");
        for (int id : new int[]{ResourceIds.id.iv_p2, ResourceIds.id.iv_share1}) {
            detail.findViewById(id).performClick();
            driver.settle();
            assertTrue(ShadowDialog.getLatestDialog() instanceof TbAuthDialog && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); // no trade page, no share page
        }
        assertTrue(AlibcTrade.opened.isEmpty());
    }

    @Test
    public void goodOfAnotherPlatformIsNotShown() {
        // 1001 is a Taobao good: asking for it as a JD good gets the stand-in's "no data" and nothing to buy.
        NewGoodDetailActivity detail = (NewGoodDetailActivity) open("taohuitao://goods?id=1001&type=2");
        assertTrue(backend.log.contains("GET /jd_item"));
        assertNull(detail.goodsDetail);
        assertTrue(detail.findViewById(ResourceIds.id.taoui_no_data_root).isShown());
    }
}
