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
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import stubs.backend.Backend;
import unnamed.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The plain player (video link type 3 with the address and cover): progress, end, replay. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoActivityTest {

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

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theVideoPlaysWithItsProgressAndReplaysFromTheStart() {
        String video = backend.baseUrl() + "media/sqjc_app.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(65000, 0));
        Activity top = driver.follow(driver.launch("taohuitao://video?type=3&v=" + video
                + "&pic=" + backend.baseUrl() + "media/sqjc_cover_750_422.png"));
        assertTrue(String.valueOf(top), top instanceof VideoActivity);
        assertEquals("01:05", text(top, R.id.tv_duration));
        assertEquals(View.GONE, top.findViewById(R.id.iv_pre).getVisibility()); // the cover gives way
        assertEquals(View.GONE, top.findViewById(R.id.iv_pause).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        driver.settle();
        assertEquals("01:05", text(top, R.id.tv_current_position)); // at the end: the whole length
        assertEquals(View.VISIBLE, top.findViewById(R.id.iv_pause).getVisibility()); // the replay icon

        top.findViewById(R.id.con_pause).performClick();
        driver.settle();
        assertEquals(View.GONE, top.findViewById(R.id.iv_pause).getVisibility());
        assertTrue(text(top, R.id.tv_current_position), text(top, R.id.tv_current_position).startsWith("00:0"));
    }

    @Test
    public void withoutAnAddressThePageClosesAndATapPausesAndResumes() {
        Activity top = driver.follow(driver.launch("taohuitao://video?type=3"));
        assertTrue(String.valueOf(top), !(top instanceof VideoActivity) || top.isFinishing());
        assertTrue(!VideoActivity.alive);

        String video = backend.baseUrl() + "media/sqjc191218.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(60000, 0));
        top = driver.follow(driver.launch("taohuitao://video?type=3&v=" + video));
        assertTrue(String.valueOf(top), top instanceof VideoActivity && !top.isFinishing());
        top.findViewById(R.id.con_pause).performClick(); // pause
        driver.settle();
        String at = text(top, R.id.tv_current_position);
        assertEquals(View.VISIBLE, top.findViewById(R.id.iv_pause).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(at, text(top, R.id.tv_current_position)); // stands still while paused
        top.findViewById(R.id.con_pause).performClick(); // resume where it was
        driver.settle();
        assertEquals(View.GONE, top.findViewById(R.id.iv_pause).getVisibility());
        assertTrue(text(top, R.id.tv_current_position).compareTo(at) > 0);
    }
}
