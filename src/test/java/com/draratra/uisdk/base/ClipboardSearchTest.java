package com.draratra.uisdk.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.draratra.uisdk.activity.NewGoodDetailActivity;
import com.draratra.uisdk.activity.SearchResultActivity;
import com.draratra.uisdk.weight.ClipSearchDialog;
import com.draratra.uisdk.weight.SearchChooseDialog;
import com.evlaza.library_comres.bean.GoodsBean;
import com.lorrolor.tht.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.Backend;
import unnamed.ResourceIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Text copied outside the app is searched when the app comes back to the front. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ClipboardSearchTest {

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

    /** Copies the text while the app is in the background, then brings it back; returns the dialog shown. */
    Dialog copyAndReturn(String text) {
        return copyAndReturn(text, false);
    }

    Dialog copyAndReturn(String text, boolean byTheApp) {
        driver.launch(null);
        driver.started.get(driver.started.size() - 1).pause().stop();
        if (byTheApp) {
            BaseActivity.copyToClipboard(text);
        } else {
            ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText("", text));
        }
        driver.started.get(driver.started.size() - 1).restart().resume();
        driver.settle();
        // the home popups queued before it are closed one by one, as the user would
        for (int i = 0; i < 6; i++) {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d == null || !d.isShowing()) {
                return null;
            }
            if (d instanceof ClipSearchDialog || d instanceof SearchChooseDialog) {
                return d;
            }
            d.dismiss();
            driver.settle();
        }
        return null;
    }

    @Test
    public void copiedGoodsLinkShowsTheGoods() {
        Dialog d = copyAndReturn("看看这个 https://item.taobao.com/item.htm?id=1003 宝贝");
        assertTrue(backend.log.contains("GET /search/keyword"));
        assertTrue(d instanceof ClipSearchDialog && d.isShowing());
        List<String> ids = new ArrayList<>();
        for (GoodsBean g : ((ClipSearchDialog) d).adapter.getData()) {
            ids.add(g.item_id);
        }
        assertEquals(List.of("1003"), ids);
        ((ClipSearchDialog) d).recyclerView.getChildAt(0).performClick(); // the row opens the good, the dialog closes
        Activity top = driver.follow(driver.started.get(driver.started.size() - 1).get());
        assertTrue(top instanceof NewGoodDetailActivity);
        assertEquals("1003", ((NewGoodDetailActivity) top).goodId);
        assertFalse(d.isShowing());
    }

    @Test
    public void unknownTokenSaysItHasExpired() {
        Dialog d = copyAndReturn("￥ZZ99zz￥ 打开手机淘宝");
        assertTrue(d instanceof ClipSearchDialog && d.isShowing());
        assertEquals("口令已失效或不是商品口令", ((ClipSearchDialog) d).messageView.getText().toString());
        assertTrue(((ClipSearchDialog) d).adapter.getData().isEmpty());
    }

    @Test
    public void chineseTitleOffersPlatformsAndSearchesTheChosenOne() {
        Dialog d = copyAndReturn("夏季新款纯棉短袖宽松男装");
        assertFalse(backend.log.contains("GET /search/keyword"));
        assertTrue(d instanceof SearchChooseDialog && d.isShowing());
        d.findViewById(ResourceIds.id.iv_tb).performClick();
        Activity top = driver.follow(driver.started.get(driver.started.size() - 1).get());
        assertTrue(top instanceof SearchResultActivity);
        assertEquals("夏季新款纯棉短袖宽松男装", ((SearchResultActivity) top).searchWord);
    }

    @Test
    public void textTheAppCopiedItselfIsNotSearched() {
        Dialog d = copyAndReturn("看看这个 https://item.taobao.com/item.htm?id=1003 宝贝", true);
        assertFalse(backend.log.contains("GET /search/keyword"));
        assertFalse(d instanceof ClipSearchDialog);
    }
}
