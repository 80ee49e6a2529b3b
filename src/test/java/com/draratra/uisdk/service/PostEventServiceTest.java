package com.draratra.uisdk.service;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.draratra.uisdk.activity.MessageListActivity;
import com.evlaza.library_comres.bean.THT_User;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubs.backend.Backend;
import unnamed.AppManager;
import unnamed.ResourceIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Screens queue events (PostEventUtils.addEvent), PostEventService flushes them as POST event and shows the reply's notices. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PostEventServiceTest {

    Backend backend;
    AppDriver driver;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        driver = new AppDriver(backend);
        RuntimeEnvironment.getApplication();
        THT_User user = new THT_User();
        user.token = "demo-token-10001";
        AppManager.onLogin(user);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    int messageExposures() {
        int n = 0;
        if (backend.data.has("events")) {
            for (JsonElement e : backend.data.getAsJsonArray("events")) {
                JsonObject ev = e.getAsJsonObject();
                if ("message".equals(ev.get("event").getAsString())
                        && "messageList".equals(ev.getAsJsonObject("header").get("page").getAsString())) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void eachShownMessageIsReportedOnceThroughTheBatch() {
        Activity center = driver.follow(driver.launch("taohuitao://message"));
        ((RecyclerView) center.findViewById(ResourceIds.ViewIds.recycler)).getChildAt(0).performClick();
        MessageListActivity list = (MessageListActivity) driver.follow(center);
        RecyclerView recycler = list.findViewById(ResourceIds.ViewIds.recycler);
        list.exposure.onScrollStateChanged(recycler, RecyclerView.SCROLL_STATE_IDLE);
        driver.settle();
        assertTrue(backend.log.contains("POST /event"));
        assertEquals(2, messageExposures());
        assertTrue(PostEventService.getInstance().pendingEvents.isEmpty());

        list.exposure.onScrollStateChanged(recycler, RecyclerView.SCROLL_STATE_IDLE);
        driver.settle();
        assertEquals(2, messageExposures());
    }

    @Test
    public void eventThatFinishesACoinTaskShowsTheReplysTip() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.baseUrl() + "media/sqjc_app.mp4"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // the sign page's task "看省钱教程视频" opens this link; the video ends and its end event is reported
        driver.follow(driver.launch("taohuitao://videoaction"));
        JsonObject user = backend.data.getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals("[\"video\"]", user.get("tasks_done").toString());
        assertEquals(150, user.get("score").getAsInt());
        TextView tip = ShadowToast.getLatestToast().getView().findViewById(ResourceIds.id.layout_toast_msg);
        assertEquals("完成「看省钱教程视频」 +30金币", tip.getText().toString());
    }
}
