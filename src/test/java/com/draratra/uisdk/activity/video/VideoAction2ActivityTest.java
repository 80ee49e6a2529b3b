package com.draratra.uisdk.activity.video;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonElement;
import com.lorrolor.tht.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.backend.Backend;
import unnamed.UserDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The two-step savings task (video link type 2): watch the video, then step two (the cart). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoAction2ActivityTest {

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

    VideoAction2Activity open(int durationMs) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.baseUrl() + "media/sqjc191218.mp4"),
                new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        Activity top = driver.follow(driver.launch("taohuitao://video?type=2"));
        assertTrue(String.valueOf(top), top instanceof VideoAction2Activity);
        return (VideoAction2Activity) top;
    }

    int endEvents() {
        int n = 0;
        if (backend.data.has("events")) {
            for (JsonElement e : backend.data.getAsJsonArray("events")) {
                n += "coursevideoend".equals(Backend.str(e.getAsJsonObject(), "event")) ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void watchingToTheEndShowsStepTwoAndFinishesTheTask() {
        RuntimeEnvironment.getApplication();
        driver.login("10001");
        VideoAction2Activity video = open(1000);
        assertTrue(backend.log.contains("GET /course/video"));
        assertEquals(View.VISIBLE, video.stepTwoView.getVisibility());
        assertEquals(View.GONE, video.stepOneView.getVisibility());
        assertEquals(1, endEvents());
        assertEquals("[\"2\"]", backend.data.getAsJsonArray("users").get(0).getAsJsonObject()
                .get("video_tasks_done").toString());
        assertTrue(video.finished); // asked again after the end event: the server says done
        video.videoView.setSource(video.videoUrl, video.coverUrl); // switching videos keeps one player
        assertEquals(1, video.videoView.getChildCount());
        video.onBackPressed();
        assertTrue(video.isFinishing());
    }

    @Test
    public void backOnStepOnePausesWithTheCountdownOnceThenLeaves() {
        VideoAction2Activity video = open(60000);
        assertEquals(View.VISIBLE, video.stepOneView.getVisibility());
        video.onBackPressed();
        assertTrue(!video.isFinishing());
        assertTrue(video.actionDialog.isShowing());
        assertEquals("两步学会省钱", video.actionDialog.title1.getText().toString());
        int left = Integer.parseInt(video.actionDialog.timeText.getText().toString());
        assertTrue(String.valueOf(left), left > 40 && left < 60);
        video.onBackPressed();
        assertTrue(video.isFinishing());
    }

    @Test
    public void backBeforeThePageLoadedLaterShowsTheLoadedTexts() {
        Backend.Handler page = backend.routes.get("/course/video");
        backend.route("/course/video", call -> {
            throw new Backend.ApiError(500, "");
        });
        VideoAction2Activity video = open(1000);
        video.onBackPressed(); // step one's prompt, before any data
        video.actionDialog.dismiss();
        backend.route("/course/video", page);
        video.noNetText.performClick(); // retry: the video loads and plays to its end
        driver.settle();
        assertEquals(View.VISIBLE, video.stepTwoView.getVisibility());
        video.onBackPressed();
        assertEquals("完成两步任务可得0.50元奖励", video.actionDialog.tailText.getText().toString());
    }

    @Test
    public void aRememberedStepTwoShowsAtOnceWithTheVideoAtItsEnd() {
        RuntimeEnvironment.getApplication();
        UserDataManager.getInstance().putString("tht_video_action_type_2", "1");
        VideoAction2Activity video = open(60000);
        assertEquals(View.VISIBLE, video.stepTwoView.getVisibility());
        int remaining = video.videoView.getTimeRemaining();
        assertTrue(String.valueOf(remaining), remaining <= 0); // put at its end at once
        assertEquals(View.VISIBLE, video.findViewById(unnamed.R.id.iv_pause).getVisibility()); // replay icon
        video.onBackPressed(); // the step-two prompt first
        assertTrue(!video.isFinishing());
        assertTrue(video.actionDialog.isShowing());
        assertEquals("完成两步任务可得0.50元奖励", video.actionDialog.tailText.getText().toString());
        video.onBackPressed();
        assertTrue(video.isFinishing());
    }
}
