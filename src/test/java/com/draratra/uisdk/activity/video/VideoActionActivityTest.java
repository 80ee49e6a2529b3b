package com.draratra.uisdk.activity.video;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lorrolor.tht.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubs.backend.Backend;
import unnamed.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The savings-tutorial video task, reached through a server link, played to the end. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoActionActivityTest {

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

    void registerVideo(String path) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.baseUrl() + path),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void watchingTheTutorialToTheEndFinishesTheTask() {
        driver.login("10001");
        registerVideo("media/sqjc_app.mp4");
        Activity top = driver.follow(driver.launch("taohuitao://video?type=1"));
        assertTrue(AppDriver.viewTree(top.getWindow().getDecorView()), top instanceof VideoActionActivity);
        VideoActionActivity video = (VideoActionActivity) top;
        assertTrue(backend.log.contains("GET /course/video"));
        assertTrue(backend.log.contains("POST /event"));
        // the video has played to its end: step two shows and the server has taken the end event
        assertEquals(View.VISIBLE, video.stepTwoContainer.getVisibility());
        assertEquals("[\"1\"]", backend.data.getAsJsonArray("users").get(0).getAsJsonObject()
                .get("video_tasks_done").toString());
        // back first shows the step-two prompt with the server's texts instead of closing
        video.onBackPressed();
        assertTrue(!video.isFinishing());
        assertEquals(View.VISIBLE, video.findViewById(R.id.con_step_2_intercept).getVisibility());
        assertEquals("完成任务可得0.30元奖励", ((TextView) video.findViewById(R.id.step_h_b)).getText().toString());
    }

    @Test
    public void aFinishedTaskSaysSoAndBackClosesAtOnce() {
        driver.login("10001");
        com.google.gson.JsonArray done = new com.google.gson.JsonArray();
        done.add("1");
        backend.data.getAsJsonArray("users").get(0).getAsJsonObject().add("video_tasks_done", done);
        com.google.gson.JsonArray coinTasks = new com.google.gson.JsonArray();
        coinTasks.add("video"); // and the sign page's coin task of this video, so no task tip comes
        backend.data.getAsJsonArray("users").get(0).getAsJsonObject().add("tasks_done", coinTasks);
        registerVideo("media/sqjc_app.mp4");
        Activity top = driver.follow(driver.launch("taohuitao://video?type=1"));
        assertTrue(String.valueOf(top), top instanceof VideoActionActivity);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.layout_toast_msg);
        assertEquals("您已完成过任务了哦~", toast.getText().toString());
        top.onBackPressed();
        assertTrue(top.isFinishing());
    }

    @Test
    public void videoLinkWithoutATypeOpensTheTutorial() {
        registerVideo("media/sqjc_app.mp4");
        Activity top = driver.follow(driver.launch("taohuitao://video"));
        assertTrue(String.valueOf(top), top instanceof VideoActionActivity);
    }
}
