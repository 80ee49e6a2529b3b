/*
 * Shows a fans list screen whose kind comes from the "parameter_type" intent extra, which defaults
 * to 1. onCreate reads the type, sizes the status-bar placeholder, sets the title from the type
 * and places a FansFragment carrying the same type in the frame container. start builds the
 * launching intent. A "message_finish" event posted on the default EventBus closes the screen
 * while it is registered, between onCreate and onDestroy.
 */
package com.draratra.uisdk.activity.fenxiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.fragment.FansFragment;
import com.draratra.uisdk.utils.StatusUtils;

import unnamed.FansBackClickListener;
import unnamed.MessageEvent;
import unnamed.R;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FansActivity extends BaseActivity {

    public static String pageName = "fans";
    /**
     * Used both to choose the title and as the fragment argument, so the two always agree.
     */
    public int parameterType = 1; //今日新增 昨日新增 有效粉 无效粉
    public FrameLayout fragmentContainer;
    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.taoui_activity_fans);
        // Must run before initViews, which reads parameterType for the title and for the fragment
        // arguments.
        readParameterType();
        setupStatusBar();
        initViews();
    }
    private void readParameterType() {
        parameterType = getIntent().getIntExtra("parameter_type", 1);
    }

    private void setupStatusBar() {
        //设置沉浸式状态栏
        View fakeStatusBar = findViewById(R.id.status_bar_view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Stretches the placeholder view to the screen width and to the status bar height reported
        // by Util.
        ViewGroup.LayoutParams params = fakeStatusBar.getLayoutParams();
        params.width = dm.widthPixels;
        params.height = Util.getStatusBarHeight(this);
        fakeStatusBar.setLayoutParams(params);
        StatusUtils.setStatusBar(this,true);
    }

    /**
     * Maps 1 to 4 onto the four titles, and any other type, such as 0, leaves the title empty.
     * Example: start(ctx, page, 2) shows the second title and hands 2 to the fragment.
     */
    private String titleForType() {
        switch (parameterType) {
            case 1:
                return "今日新增";
            case 2:
                return "昨日新增";
            case 3:
                return "有效粉丝";
            case 4:
                return "无效粉丝";
            default:
                return "";
        }
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(new FansBackClickListener(this));

        ((TextView) findViewById(R.id.tv_title)).setText(titleForType());



        fragmentContainer = (FrameLayout) findViewById(R.id.frameLayout);

        // The fragment receives the type under the same "parameter_type" key that the activity
        // itself reads.
        Bundle bundle = new Bundle();
        bundle.putInt("parameter_type",parameterType);
        Fragment fragment = new FansFragment();
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace rather than add, so the container ends up holding only this fragment even if one
        // was already attached to it.
        transaction.replace(R.id.frameLayout, fragment);
        transaction.commit();

    }

    public static void start(Context context,String sourcePage,int parameterType){
        Intent intent = new Intent(context,FansActivity.class);
        intent.putExtra("parameter_source_page",sourcePage);
        intent.putExtra("parameter_type",parameterType);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        hideKeyboard(null);
        super.onDestroy();
        // Counterpart of EventBus.getDefault().register(this) in onCreate; keep the two calls paired.
        EventBus.getDefault().unregister(this);
    }




    @Subscribe
    public void onMessageEvent(MessageEvent event){
        // Only the "message_finish" action is handled; other actions fall through and do nothing.
        switch (event.getAction()){
            case "message_finish":
                finish();
                break;
        }
    }

}
