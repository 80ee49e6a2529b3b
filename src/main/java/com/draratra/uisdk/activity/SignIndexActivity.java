/*
 * Hosts the sign-in home page as a single SignIndexFragment inside a frame. The three start
 * methods differ only in which extras they attach: the source page always, a data map in two of
 * them, and the flag read into hasYd only in startWithYd. onCreate turns those extras into two
 * booleans for the fragment, and a "message_finish" EventBus message closes the page.
 */
package com.draratra.uisdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.evlaza.library_comres.utils.NotProguard;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.fragment.SignIndexFragment;

import java.util.HashMap;

import unnamed.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.R;

/**
 * @description: 签到主页
 */
public class SignIndexActivity extends BaseActivity
{
    public static String PAGE_NAME = "sign";
    public SignIndexFragment signFragment;
    /**
     * Only startWithYd sets this extra; the other start methods leave it absent.
     */
    public static final String EXTRA_HAS_YD = "parameter_has_yd";

    public boolean hasYd = false;

    @NotProguard
    public static void start(Context context, HashMap<String, String> mapExtra, String page)
    {
        Intent intent = new Intent(context, SignIndexActivity.class);
        intent.putExtra("parameter_source_page", page);
        intent.putExtra("parameter_data_map", mapExtra);
        context.startActivity(intent);
    }

    @NotProguard
    public static void start(Context context, String page)
    {
        Intent intent = new Intent(context, SignIndexActivity.class);
        intent.putExtra("parameter_source_page", page);
        context.startActivity(intent);
    }

    @NotProguard
    public static void startWithYd(Context context, HashMap<String, String> mapExtra, String page)
    {
        Intent intent = new Intent(context, SignIndexActivity.class);
        intent.putExtra("parameter_source_page", page);
        intent.putExtra("parameter_data_map", mapExtra);
        intent.putExtra(EXTRA_HAS_YD, true);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taoui_activity_signin_index);
        EventBus.getDefault().register(this);

        // Defaults to false when the extra is missing.
        hasYd = getIntent().getBooleanExtra(EXTRA_HAS_YD, false);
        boolean hasJumpList = false;
        try {
            // start(context, page) attaches no map, so dataMap is null; the resulting exception is
            // caught and hasJumpList stays false. Only a "jump_list" value of exactly "1" turns it
            // on.
            HashMap<String, String> dataMap = (HashMap<String, String>) getIntent().getSerializableExtra("parameter_data_map");
            hasJumpList = "1".equals(dataMap.get("jump_list"));
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Looks up the fragment by tag first, so after the activity is recreated the restored
        // fragment is reused rather than a second one being added.
        signFragment = (SignIndexFragment) getSupportFragmentManager().findFragmentByTag(SignIndexFragment.class.getSimpleName());
        if (signFragment == null)
        {
            signFragment = SignIndexFragment.newInstance(hasJumpList, hasYd);
            transaction.add(R.id.frameLayout, signFragment, SignIndexFragment.class.getSimpleName());
        }
        // Committed even when nothing was added, which leaves an empty transaction.
        transaction.commit();

    }

    @Override
    public void onDestroy()
    {
        // Unregistered before super.onDestroy so no event reaches the activity during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        // New intents are not read, so a second launch into this instance keeps the original
        // flags.
        super.onNewIntent(intent);
    }

    @Override
    public String getPageName()
    {
        return PAGE_NAME;
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event)
    {
        // Only "message_finish" is handled; any other message is ignored.
        switch (event.getMessage())
        {
            case "message_finish":
                finish();
                break;
        }
    }
}
