package com.draratra.uisdk.activity.fenxiao;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.evlaza.library_comres.bean.THT_User;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My fans → a fan list → search → a fan's card → note name (/fans/remark). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FansTest {

    Backend backend;
    AppDriver driver;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        driver = new AppDriver(backend);
        RuntimeEnvironment.getApplication();
        THT_User user = new THT_User();
        user.token = "demo-token-10001";
        user.token2 = "demo-token2-10001";
        AppManager.onLogin(user);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static String texts(Activity a) {
        return AppDriver.viewTree(a.getWindow().getDecorView());
    }

    FansSearchActivity search(String keyword) {
        Activity myFans = driver.follow(driver.launch("taohuitao://myfans"));
        assertTrue(myFans instanceof MyFansActivity);
        myFans.findViewById(ResourceIds.ViewIds.iv_et_bg).performClick();
        FansSearchActivity search = (FansSearchActivity) driver.follow(myFans);
        ((EditText) search.findViewById(ResourceIds.ViewIds.et_order)).setText(keyword);
        search.findViewById(ResourceIds.ViewIds.tv_search).performClick();
        driver.settle();
        return search;
    }

    JsonObject remarks() {
        return backend.data.getAsJsonObject("fans").getAsJsonObject("remarks").getAsJsonObject("10001");
    }

    @Test
    public void effectiveFansListShowsOnlyValidFans() {
        Activity myFans = driver.follow(driver.launch("taohuitao://myfans"));
        assertTrue(backend.log.contains("GET /fans/home"));
        myFans.findViewById(ResourceIds.ViewIds.v_effective).performClick();
        Activity list = driver.follow(myFans);
        assertTrue(list instanceof FansActivity);
        String shown = texts(list);
        assertTrue(shown, shown.contains("有效粉丝"));
        assertTrue(shown, shown.contains("小明") && shown.contains("大伟"));
        assertFalse(shown, shown.contains("阿花") || shown.contains("陈晨"));
    }

    @Test
    public void searchedFanGetsANoteNameThatFindsThemAgain() {
        FansSearchActivity search = search("小明");
        assertTrue(backend.log.contains("GET /fans/search"));
        RecyclerView recycler = search.findViewById(ResourceIds.ViewIds.recycler);
        recycler.getChildAt(0).performClick();
        driver.settle();
        assertTrue(backend.log.contains("GET /fans/info"));
        assertTrue(search.detailDialog.isShowing());
        search.detailDialog.noteEdit.setText("老同学");
        search.detailDialog.findViewById(ResourceIds.ViewIds.tv_save).performClick();
        driver.settle();
        assertTrue(backend.log.contains("POST /fans/remark"));
        assertEquals("老同学", remarks().get("20001").getAsString());
        assertFalse(search.detailDialog.isShowing());

        ((EditText) search.findViewById(ResourceIds.ViewIds.et_order)).setText("老同学");
        search.findViewById(ResourceIds.ViewIds.tv_search).performClick();
        driver.settle();
        RecyclerView recycler2 = search.findViewById(ResourceIds.ViewIds.recycler);
        TextView name = recycler2.getChildAt(0).findViewById(ResourceIds.ViewIds.tv_nick);
        assertEquals("老同学", name.getText().toString());
        assertEquals("¥12.50", ((TextView) recycler2.getChildAt(0).findViewById(ResourceIds.ViewIds.tv_money)).getText().toString());
    }

    @Test
    public void tooLongNoteNameIsRefusedAndTheCardStaysOpen() {
        FansSearchActivity search = search("小明");
        ((RecyclerView) search.findViewById(ResourceIds.ViewIds.recycler)).getChildAt(0).performClick();
        driver.settle();
        search.detailDialog.noteEdit.setText("一二三四五六七八九十一二三四五六七八九十一");
        search.detailDialog.findViewById(ResourceIds.ViewIds.tv_save).performClick();
        driver.settle();
        assertTrue(backend.log.contains("POST /fans/remark"));
        JsonObject mine = backend.data.getAsJsonObject("fans").getAsJsonObject("remarks").getAsJsonObject("10001");
        assertTrue(mine == null || !mine.has("20001"));
        assertTrue(search.detailDialog.isShowing());
    }

    @Test
    public void unknownKeywordShowsTheEmptyState() {
        FansSearchActivity search = search("没有这个人");
        assertTrue(backend.log.contains("GET /fans/search"));
        assertEquals(android.view.View.VISIBLE, search.findViewById(ResourceIds.ViewIds.lin_no_data).getVisibility());
    }
}
