package com.draratra.uisdk.activity.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.draratra.uisdk.activity.login.LoginFirstActivity;
import com.lorrolor.tht.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubs.backend.Backend;
import unnamed.R;
import unnamed.ResourceIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A business-school course opened from its link: the course, its category's videos, sharing it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CourseVideoActivityTest {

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

    CourseVideoActivity openCourse(String id) {
        String video = backend.baseUrl() + "media/course_" + id + ".mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Activity top = driver.follow(driver.launch("taohuitao://course?id=" + id + "&categoryid=2&v=" + video));
        assertTrue(String.valueOf(top), top instanceof CourseVideoActivity);
        return (CourseVideoActivity) top;
    }

    @Test
    public void courseShowsItsCategoryAndSharesWithTheInviteCode() {
        RuntimeEnvironment.getApplication();
        driver.login("10001");
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        CourseVideoActivity course = openCourse("c101");
        assertTrue(backend.log.contains("GET /bcollege/articleinfo"));
        assertTrue(backend.log.contains("GET /bcollege/list"));
        assertEquals("新手必看：如何领券省钱", course.titleView.getText().toString());
        assertEquals(2, course.videoAdapter.getItemCount()); // c101 and c102, not c103 of another sub-category

        for (int share = 0; share < 2; share++) { // a second share sends the same link
            course.findViewById(ResourceIds.id.lin_share).performClick();
            driver.settle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog != null && dialog.isShowing());
            dialog.findViewById(ResourceIds.id.myshare_wx_friend_root).performClick();
            driver.settle();
            Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals("com.tencent.mm", sent.getPackage());
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://m.example.com/s/course?id=c101&code=THT10001"));
        }
    }

    @Test
    public void shareWithoutLoginGoesToLoginThenShares() {
        CourseVideoActivity course = openCourse("c103");
        course.findViewById(ResourceIds.id.lin_share).performClick();
        assertTrue(driver.follow(course) instanceof LoginFirstActivity);
        driver.login("10001");
        driver.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
    }

    @Test
    public void unknownCourseShowsTheServersMessage() {
        CourseVideoActivity course = openCourse("c999");
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.layout_toast_msg);
        assertEquals("课程不存在", toast.getText().toString());
        assertTrue(!backend.log.contains("GET /bcollege/list"));
        assertEquals(0, course.videoAdapter.getItemCount());
        course.findViewById(ResourceIds.id.lin_share).performClick(); // nothing to share, and no crash
        assertTrue(!course.isFinishing());
    }
}
