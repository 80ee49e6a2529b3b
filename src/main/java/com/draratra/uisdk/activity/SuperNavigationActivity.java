/*
 * Hosts a NavigationFragment for the nav_id carried in the launch intent and closes when a finish
 * message arrives over EventBus. startPage packs the source page and a string map into extras;
 * onCreate reads nav_id from that map, then adds the fragment only if none with its tag exists
 * yet.
 */
package com.draratra.uisdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.fragment.NavigationFragment;

import java.util.HashMap;

import unnamed.MessageEvent;
import unnamed.ResourceIds;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SuperNavigationActivity extends BaseActivity {

    public static String pageName = "superNavigation";

    public NavigationFragment navFragment;

    public String navId;


    public static void startPage(Context context, String source, HashMap<String, String> paras) {
        Intent intent = new Intent(context, SuperNavigationActivity.class);
        intent.putExtra("parameter_source_page", source);
        intent.putExtra("parameter_data_map", paras);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutIds.taoui_activity_user_center);
        EventBus.getDefault().register(this);
        parseNavId(getIntent());
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager already holds the tagged fragment, so looking it
        // up first keeps a second copy from being added; the transaction is committed even when
        // empty.
        navFragment = (NavigationFragment) fm.findFragmentByTag("navigationFragment");
        FragmentTransaction ft = fm.beginTransaction();
        if (navFragment == null) {
            navFragment = NavigationFragment.newInstance(true, navId);
            navFragment.setShowBack(false);
            ft.add(ResourceIds.ViewIds.frameLayout, navFragment, "navigationFragment");
        }
        ft.commit();

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    /**
     * A missing map or one of another type throws inside the try, leaving navId null for the
     * fragment.
     */
    private void parseNavId(Intent intent) {
        try {
            Object dataMap = intent.getSerializableExtra("parameter_data_map");
            HashMap stringMap = (HashMap) dataMap;
            navId = (String) stringMap.get("nav_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only "message_finish" is acted on; other messages are ignored.
        switch (messageEvent.getMessage()) {
            case "message_finish":
                finish();
                break;
        }
    }
}
