/*
 * Plays one video whose URL and cover come from the "parameter_data_map" extra under keys "v" and
 * "pic", and closes itself when no URL is found. The video is paused in onPause and flagged in
 * onStop so that onResume reattaches its surface; it is released in onDestroy. A static alive flag
 * tracks whether an instance is open, and a "message_finish" event closes it.
 */
package com.draratra.uisdk.activity.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.evlaza.library_comres.bean.action.VideoActionBean;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.video.ProgressVideoView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import unnamed.ItemPresenter;
import unnamed.MessageEvent;
import org.greenrobot.eventbus.Subscribe;
import unnamed.R;
import unnamed.VideoActionView;
import unnamed.VideoBackClickListener;

public class VideoActivity extends BaseActivity<VideoActionView, ItemPresenter> implements VideoActionView {

    public String videoCover;
    public String videoUrl;
    public ProgressVideoView videoView;
    /**
     * Map from the launch intent; parseIntent reads the video URL and cover from it.
     */
    public HashMap<String, String> dataMap;

    public static String pageName = "video";
    /**
     * Set in onStop and consumed by onResume to decide whether to reattach the surface.
     */
    public boolean stopped = false;
    public static final String videoUrlParam = "parameter_video_url";

    /**
     * Static, so it reflects the latest instance; cleared in onDestroy, on a finish event, or when
     * no URL is present.
     */
    public static boolean alive = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taoui_activity_video);
        alive = true;
        // Must run before initVideo so the source is set with the parsed values.
        parseIntent();
        EventBus.getDefault().register(this);
        initStatusBar();
        initLoadingViews();
        noNetText.setOnClickListener(new VideoBackClickListener(this));
        initVideo();

        play();

        // Views and listeners are already set up at this point; an empty or null URL, including
        // after a failed parse, clears alive and finishes.
        if (TextUtils.isEmpty(videoUrl)) {
            alive = false;
            finish();
        }
    }

    private void play() {

    }

    public static void invokePlay(VideoActivity activity) {
        activity.play();
    }

    /**
     * Any exception, such as a NullPointerException from a missing map or a failed cast, is
     * printed and leaves both fields null.
     */
    private void parseIntent() {
        try {
            dataMap = (HashMap<String, String>) getIntent().getSerializableExtra("parameter_data_map");
            videoUrl = dataMap.get("v");
            videoCover = dataMap.get("pic");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化状态栏
     */
    private void initStatusBar() {
        View statusView = findViewById(R.id.status_bar_view);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = statusView.getLayoutParams();
        params.width = metrics.widthPixels;
        params.height = Util.getStatusBarHeight(this);
        statusView.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true);
    }

    private void initVideo() {
        videoView = findViewById(R.id.videoView);
        videoView.setSource(videoUrl, videoCover);
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattaches only when the pause went through onStop.
        if (stopped) {
            stopped = false;
            if (videoView != null) videoView.attachSurface();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    public void onDestroy() {
        // Cleared first; the EventBus unregister matches the register in onCreate.
        alive = false;
        EventBus.getDefault().unregister(this);
        videoView.release();
        super.onDestroy();
    }

    /**
     * The map goes in as a Serializable extra and parseIntent reads it back; the source page goes
     * in as "parameter_source_page".
     */
    public static void launch(Context context, String sourcePage, HashMap<String, String> data) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("parameter_data_map", data);
        intent.putExtra("parameter_source_page", sourcePage);
        context.startActivity(intent);
    }

    @Override
    public void onVideoActionResult(VideoActionBean bean, boolean success, String msg, boolean pulling) {

    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Only "message_finish" is handled; other messages are ignored.
        switch (event.getMessage()) {
            case "message_finish":
                alive = false;
                finish();
                break;
        }
    }

    @Override
    public ItemPresenter createPresenter() {
        return new ItemPresenter();
    }
}
