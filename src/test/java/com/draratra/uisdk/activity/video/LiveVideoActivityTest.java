package com.draratra.uisdk.activity.video;

import android.app.Activity;
import android.os.Looper;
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

import java.io.IOException;
import java.time.Duration;

import stubs.backend.Backend;
import unnamed.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A live stream opened from its link: the cover gives way to the stream and comes back at its end. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LiveVideoActivityTest {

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

    Activity openLive(String video) {
        return driver.follow(driver.launch("taohuitao://live?v=" + video
                + "&pic=" + backend.baseUrl() + "media/sqjc_cover_750_422.png"));
    }

    @Test
    public void theStreamPlaysOverItsCoverUntilItEnds() {
        String video = backend.baseUrl() + "media/live_1.m3u8";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(30000, 500));
        Activity top = openLive(video);
        assertTrue(String.valueOf(top), top instanceof LiveVideoActivity);
        LiveVideoActivity live = (LiveVideoActivity) top;
        assertEquals(View.GONE, live.findViewById(R.id.iv_pre).getVisibility());
        assertTrue(live.videoView.player.isPlaying());

        // leaving the app stops the stream; coming back plays it on (a mere pause, e.g. a dialog, does not)
        org.robolectric.android.controller.ActivityController<?> page = driver.started.get(driver.started.size() - 1);
        assertEquals(live, page.get());
        page.pause();
        assertTrue(!live.videoView.player.isPlaying());
        page.resume();
        assertTrue(!live.videoView.player.isPlaying());
        page.pause().stop().restart().start().resume();
        assertTrue(live.videoView.player.isPlaying());
    }

    @Test
    public void aStreamThatEndsOrFailsShowsTheCoverOrTheNetworkMessage() {
        String video = backend.baseUrl() + "media/live_2.m3u8";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(20000, 0)); // longer than the longest settle
        LiveVideoActivity live = (LiveVideoActivity) openLive(video);
        assertEquals(View.GONE, live.findViewById(R.id.iv_pre).getVisibility());
        for (int s = 0; s < 40 && live.findViewById(R.id.iv_pre).getVisibility() != View.VISIBLE; s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the 20 s stream plays to its end
        }
        assertEquals(View.VISIBLE, live.findViewById(R.id.iv_pre).getVisibility());

        String broken = backend.baseUrl() + "media/live_gone.m3u8";
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken), new IOException("404"));
        Activity top = openLive(broken);
        assertTrue(String.valueOf(top), top instanceof LiveVideoActivity);
        assertEquals(View.VISIBLE, top.findViewById(R.id.iv_pre).getVisibility());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.layout_toast_msg);
        assertEquals("网络不畅，请检查后重试", toast.getText().toString());

        top = driver.follow(driver.launch("taohuitao://live"));
        assertTrue(String.valueOf(top), !(top instanceof LiveVideoActivity) || top.isFinishing());
    }
}
