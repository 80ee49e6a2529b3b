/*
 * Shows a player for one stream URL with a cover image, launched with the same parameter-map extra
 * as the course screen. onCreate reads "v" and "pic" from the map, sizes the status-bar spacer and
 * passes both URLs to the LiveVideoView. It then closes the page if the URL is empty. Pausing,
 * resuming and releasing the view follow the activity lifecycle, and a finish message on the
 * EventBus closes the page.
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
import com.draratra.uisdk.weight.video.LiveVideoView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import unnamed.ItemPresenter;
import unnamed.LiveRetryListener;
import unnamed.MessageEvent;
import unnamed.ResourceIds;
import org.greenrobot.eventbus.Subscribe;
import unnamed.VideoActionView;

public class LiveVideoActivity extends BaseActivity<VideoActionView, ItemPresenter> implements VideoActionView {
    public static String PAGE_NAME = "video";
    public static final String PARAMETER_VIDEO_URL = "parameter_video_url";

    public String videoUrl, coverUrl;
    public LiveVideoView videoView;
    /**
     * This holds the map from the intent; if the extra is absent, reading from it throws inside
     * parseIntent's try, and both URLs stay null.
     */
    public HashMap<String, String> params;
    /**
     * onStop sets this and onResume clears it, so the player resumes only after a full stop, not
     * after a plain pause.
     */
    public boolean stopped = false;

    private void parseIntent(){
        try {
            // Any exception here is caught and printed, so a bad map leads to the empty-URL finish
            // in onCreate rather than a crash.
            params = (HashMap<String, String>) getIntent().getSerializableExtra("parameter_data_map");
            videoUrl = params.get("v");
            coverUrl = params.get("pic");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initStatusBar(){
        // The spacer gets the full screen width and the height from Util.getStatusBarHeight.
        View status = findViewById(ResourceIds.id.status_bar_view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams linearParams = status.getLayoutParams();
        linearParams.width = dm.widthPixels;
        linearParams.height = Util.getStatusBarHeight(this);
        status.setLayoutParams(linearParams);
        StatusUtils.setStatusBar(this, true);
    }

    private void initVideo(){
        videoView = (LiveVideoView) findViewById(ResourceIds.id.videoView);
        // This runs after parseIntent, so both URLs are already read when the source is set.
        videoView.setVideoSource(videoUrl, coverUrl);
    }

    public static void reload(LiveVideoActivity activity) {
        activity.onLoadFinished();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.layout.taoui_activity_video_live);

        parseIntent();
        EventBus.getDefault().register(this);

        initStatusBar();
        initLoadingViews();
        // noNetText is used only after initLoadingViews has run; its clicks go to
        // LiveRetryListener.
        noNetText.setOnClickListener(new LiveRetryListener(this));

        initVideo();
        onLoadFinished();

        // The empty-URL check comes after the views are set up, so the view exists when onDestroy
        // releases it.
        if(TextUtils.isEmpty(videoUrl)){
            finish();
            return;
        }
    }

    @Override
    public void onDestroy() {
        // This undoes the EventBus registration made in onCreate.
        EventBus.getDefault().unregister(this);
        videoView.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(stopped){
            stopped = false;
            if(videoView != null){
                videoView.resume();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    private void onLoadFinished(){

    }

    /**
     * The extra keys must match the ones parseIntent reads.
     */
    public static void launch(Context context, String sourcePage, HashMap<String, String> paramMap) {
        Intent intent = new Intent(context, LiveVideoActivity.class);
        intent.putExtra("parameter_data_map", paramMap);
        intent.putExtra("parameter_source_page", sourcePage);
        context.startActivity(intent);
    }

    @Override
    public ItemPresenter createPresenter() {
        return new ItemPresenter();
    }

    @Override
    public void onVideoActionResult(VideoActionBean bean, boolean success, String msg, boolean fromCache) {

    }

    @Subscribe
    public void onEvent(MessageEvent msg){
        // Only message_finish is handled; every other type is ignored.
        switch (msg.getType()) {
            case "message_finish":
                finish();
                break;
        }
    }

}
