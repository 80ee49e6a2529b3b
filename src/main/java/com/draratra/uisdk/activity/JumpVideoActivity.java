/*
 * Launches one of three video screens, chosen by an integer action type in the intent, and stays
 * behind them as a relay. Type 2 opens VideoAction2Activity, type 1 or a missing extra opens
 * VideoActionActivity, type 3 opens VideoActivity with the optional string map, and any other
 * value just finishes. After each pause, onResume checks the static flag of the screen that
 * matches the type and relaunches it if the flag is set, or finishes otherwise. A "message_finish"
 * event on the default EventBus also finishes it.
 */
package com.draratra.uisdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.activity.video.VideoAction2Activity;
import com.draratra.uisdk.activity.video.VideoActionActivity;
import com.draratra.uisdk.activity.video.VideoActivity;
import com.draratra.uisdk.base.BaseActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import unnamed.MessageEvent;
import unnamed.ResourceIds;
import org.greenrobot.eventbus.Subscribe;

public class JumpVideoActivity extends BaseActivity {

    public static final String VIDEO_ACTION_TYPE_KEY = "video_action_type";

    public int videoActionType = 1;
    public HashMap<String, String> dataMap;

    public boolean paused = false;


    private void loadDataMap() {
        try {
            // Any failure, such as a ClassCastException when the extra is not a HashMap, is
            // printed and leaves dataMap null; that null is then passed on for type 3.
            dataMap = (HashMap<String, String>) getIntent().getSerializableExtra("parameter_data_map");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void start(Context context, String sourcePage, int videoActionType) {
        Intent intent = new Intent(context, JumpVideoActivity.class);
        intent.putExtra("parameter_source_page", sourcePage);
        intent.putExtra(VIDEO_ACTION_TYPE_KEY, videoActionType);
        context.startActivity(intent);
    }

    /**
     * Writes no type extra, so onCreate falls back to type 1.
     */
    public static void startDefault(Context context, String sourcePage) {
        Intent intent = new Intent(context, JumpVideoActivity.class);
        intent.putExtra("parameter_source_page", sourcePage);
        context.startActivity(intent);
    }

    @Override
    public void scheduleClipboardCheck() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.layout.taoui_activity_jump);
        loadDataMap();
        EventBus.getDefault().register(this);
        videoActionType = getIntent().getIntExtra(VIDEO_ACTION_TYPE_KEY, 1);

        if(videoActionType == 2) {
            VideoAction2Activity.launch(this, sourcePage);
        } else if(videoActionType == 1) {
            VideoActionActivity.launch(this, sourcePage);
        } else if(videoActionType == 3) {
            VideoActivity.launch(this, sourcePage, dataMap);
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        KLog.e("JumpVideoActivity onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();

        paused = true;

        KLog.e("JumpVideoActivity onPause");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Example: when started with type 2, this screen pauses as VideoAction2Activity opens. On
        // the next resume it relaunches that screen if VideoAction2Activity.isShowing is true, and
        // it finishes itself if the flag is false.
        if(paused) {
            if(videoActionType == 1 && VideoActionActivity.visible) {
                VideoActionActivity.launch(this, sourcePage);
            } else if(videoActionType == 2 && VideoAction2Activity.isShowing) {
                VideoAction2Activity.launch(this, sourcePage);
            } else if(videoActionType == 3 && VideoActivity.alive) {
                VideoActivity.launch(this, sourcePage, dataMap);
            } else {
                finish();
            }
        }

        paused = false;

        KLog.e("JumpVideoActivity onResume", paused);
    }

    public static void startWithDataMap(Context context, String sourcePage, int videoActionType, HashMap<String, String> dataMap) {
        Intent intent = new Intent(context, JumpVideoActivity.class);
        intent.putExtra("parameter_source_page", sourcePage);
        intent.putExtra(VIDEO_ACTION_TYPE_KEY, videoActionType);
        // The map is written even when it is null, and loadDataMap then reads back null.
        intent.putExtra("parameter_data_map", dataMap);
        context.startActivity(intent);
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        String type = event.getType();
        switch (type) {
            case "message_finish":
                finish();
                break;
        }
    }
}
