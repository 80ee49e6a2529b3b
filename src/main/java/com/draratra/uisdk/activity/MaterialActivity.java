/*
 * Hosts a MaterialFragment, created with its title shown, in the frame of the user-center layout.
 * It reuses a fragment already registered under the "materialFragment" tag instead of adding a
 * duplicate. While alive it listens on the default EventBus and finishes on "message_finish". In
 * onDestroy it unregisters and releases the UMShareAPI instance for this activity. Results for the
 * external-storage write permission are posted again as a bus event.
 */
package com.draratra.uisdk.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.fragment.MaterialFragment;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import unnamed.MessageEvent;
import unnamed.ResourceIds;
import org.greenrobot.eventbus.Subscribe;

public class MaterialActivity extends BaseActivity {

    public static String PAGE_NAME = "MaterialActivity";

    public MaterialFragment materialFragment;

    public static void start(Context context, String sourcePage) {
        Intent intent = new Intent(context, MaterialActivity.class);
        intent.putExtra("parameter_source_page", sourcePage);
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.layout.taoui_activity_user_center);

        EventBus.getDefault().register(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        materialFragment = (MaterialFragment) fragmentManager.findFragmentByTag("materialFragment");
        if (materialFragment == null) {
            materialFragment = MaterialFragment.newInstanceWithTitle(true);
            fragmentTransaction.add(ResourceIds.id.frameLayout, materialFragment, "materialFragment");
        }
        // The commit runs even when the fragment was reused, which just sends an empty
        // transaction.
        fragmentTransaction.commit();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Released before super.onDestroy, while this activity is still a usable context.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public void onPermissionResult(boolean hasPermission, String permission) {
        super.onPermissionResult(hasPermission, permission);

        // Other permissions are handled only by the base class. For storage, a MessageEvent built
        // from "1" on grant or "0" on denial is posted to the default bus.
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            EventBus.getDefault().post(MessageEvent.create(hasPermission ? "1" : "0"));
        }
    }
}
