/*
 * Shows an index screen that hosts one IndexFragment, after acting on an optional string map
 * passed in the launch intent. Every static launcher goes through startWithDataMap, which writes
 * the source page, the hasSign flag and, when given, the map. onCreate reads these back, may fetch
 * user info or send a login broadcast and open a follow-up link, then adds the fragment and styles
 * the status bar.
 */
package com.draratra.uisdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.evlaza.library_comres.utils.NotProguard;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.fragment.IndexFragment;
import com.draratra.uisdk.utils.StatusUtils;

import java.util.HashMap;

import unnamed.AppManager;
import unnamed.IndexPresenter2;
import unnamed.IndexView2;
import unnamed.ResourceIds;
import unnamed.UserInfoCallback;

public class IndexActivity extends BaseActivity<IndexView2, IndexPresenter2> implements IndexView2 {

    public IndexFragment fragment;

    @NotProguard
    public static void start(Context context, boolean hasSign, String sourcePage) {
        // Passes a null map, so no data-map extra is written and onCreate skips all map handling.
        IndexActivity.startWithDataMap(context, hasSign, sourcePage, null);
    }

    @NotProguard
    public static void startWithSignCheck(Context context, String sourcePage) {
        startWithDataMap(context, true, sourcePage, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        setContentView(ResourceIds.layout.taoui_activity_index);

        // Defaults to true when the extra is absent, the same value startWithSignCheck writes.
        boolean hasSign = getIntent().getBooleanExtra("hasSign", true);
        HashMap<String, String> dataMap = (HashMap<String, String>) getIntent().getSerializableExtra("parameter_data_map");
        if(dataMap != null) {
            String appLogin = dataMap.get("app_login");
            // Only the exact string "1" starts login handling: with a stored token the user info
            // is fetched through a callback tied to this activity, otherwise a login broadcast is
            // sent.
            if ("1".equals(appLogin)) {
                if (AppManager.hasUserToken()) {
                    AppManager.getUserInfo(new UserInfoCallback(this));
                } else {
                    AppManager.sendLoginBroadcast(null);

                }
            }

            String nextUrl = dataMap.get("next_jump_url");
            // A missing or empty URL is ignored; otherwise the link opens at once, before the
            // fragment transaction, with this page's own name as the source.
            if (!TextUtils.isEmpty(nextUrl)) {
                AppManager.openLink(this, nextUrl, getPageName());
            }
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // A fragment already registered under this tag is reused, so the container never gets a
        // second copy; a new one is created and added only when none is found.
        fragment = (IndexFragment) fragmentManager.findFragmentByTag("indexFragmentSignNew");
        if(fragment == null) {
            fragment = IndexFragment.newInstance(0, 8, true, sourcePage, hasSign);
            fragmentTransaction.add(ResourceIds.id.frameLayout, fragment, "indexFragmentSignNew");
        }

        fragmentTransaction.commit();
        StatusUtils.setStatusBarLightMode(this,false);
        StatusUtils.transparencyBar(IndexActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @NotProguard
    public static void startWithDataMap(Context context, boolean hasSign, String sourcePage, HashMap<String, String> dataMap) {
        Intent i = new Intent(context, IndexActivity.class);
        i.putExtra("parameter_source_page", sourcePage);
        i.putExtra("hasSign", hasSign);
        if(dataMap != null) {
            i.putExtra("parameter_data_map", dataMap);
        }
        context.startActivity(i);
    }

    @Override
    public IndexPresenter2 createPresenter() {
        return new IndexPresenter2();
    }
}
