/*
 * Works as a short-lived trampoline: onCreate opens the cart screen for the exact cart URL, or
 * opens any other non-empty URL as a link, and then finishes at once. Between onCreate and
 * onDestroy it listens on the default EventBus and finishes on a "message_finish" event. onStop
 * sets the stopped flag and onResume checks and clears it, so the relaunch and delayed-message
 * branch runs only on a resume that follows a stop.
 */
package com.draratra.uisdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.activity.video.VideoActionActivity;
import com.draratra.uisdk.base.BaseActivity;

import unnamed.AppManager;
import org.greenrobot.eventbus.EventBus;
import unnamed.JumpHandler;
import unnamed.MessageEvent;
import unnamed.ResourceIds;
import org.greenrobot.eventbus.Subscribe;

public class JumpActivity extends BaseActivity {

    public boolean stopped = false;
    public String jumpUrl;
    /**
     * JumpHandler gets this activity; onResume sends it an empty message with what 0 after 200 ms.
     */
    public Handler handler = new JumpHandler(this);

    public static void start(Context context, String jumpUrl, String sourcePage) {
        Intent intent = new Intent(context, JumpActivity.class);
        intent.putExtra("jump_url", jumpUrl);
        intent.putExtra("parameter_source_page", sourcePage);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.layout.taoui_activity_jump);
        EventBus.getDefault().register(this);

        jumpUrl = getIntent().getStringExtra("jump_url");

        if(!TextUtils.isEmpty(jumpUrl)) {
            if(jumpUrl.equals("taohuitao://cart")) {
                AppManager.openMyCarts(this, getPageName());
            } else {
                // The link opens with the incoming source page, while the cart branch above passes
                // this page's own name.
                AppManager.openLink(this, jumpUrl, sourcePage);
            }
        }
        finish();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        KLog.e("JumpActivity onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(stopped) {
            if("taohuitao://cart".equals(jumpUrl)) {
                VideoActionActivity.launch(this, sourcePage);
            }

            handler.sendEmptyMessageDelayed(0, 200L);
        }
        stopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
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
