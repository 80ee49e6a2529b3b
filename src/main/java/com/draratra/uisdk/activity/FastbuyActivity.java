/*
 * Shows a special-offer page split into floors. onCreate reads specialId and dataMap from the
 * intent, and requestFloors asks FastbuyPresenter for the floors; the no-network text retries the
 * same call. onFloorsLoaded builds one FastbuyFragment per floor inside a ViewPager, fills a
 * horizontal tab strip with the same floors, and styles the header from the response. The
 * fragments list is shared with pagerAdapter, so it is rebuilt in place before
 * notifyDataSetChanged. Tab clicks, page changes and the delayed first scroll are handled by
 * listener objects given the activity, and static wrappers at the end expose the private steps
 * they need.
 */
package com.draratra.uisdk.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.library_comres.bean.SpecialBean;
import com.evlaza.library_comres.bean.floor.SpecialFloorBean;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.adapter.DefaultFragmentStatePageAdapter;
import com.draratra.uisdk.adapter.FastbuyAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.fragment.FastbuyFragment;
import com.draratra.uisdk.presenters.FastbuyPresenter;
import com.draratra.uisdk.utils.MathUtils;
import com.draratra.uisdk.utils.StatusUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.FastbuyPageChangeListener;
import unnamed.FastbuyScrollRunnable;
import unnamed.FastbuySearchListener;
import unnamed.FastbuyView;
import unnamed.ImageLoader;
import unnamed.MessageEvent;
import unnamed.R;
import org.greenrobot.eventbus.EventBus;
import unnamed.TabClickListener3;
import org.greenrobot.eventbus.Subscribe;

public class FastbuyActivity extends BaseActivity<FastbuyView, FastbuyPresenter> implements FastbuyView {

    public static String specialIdParam = "parameter_special_id";
    public View rootView;
    public ImageView headerBg;
    public TextView titleText;
    public ImageView titleImage;
    public FastbuyAdapter tabAdapter;
    public LinearLayoutManager tabLayoutManager;
    public RecyclerView tabRecycler;
    public List<Fragment> fragments = new ArrayList<>();
    public ViewPager viewPager;
    /**
     * Last successful response; scrollToTab does nothing until it is set.
     */
    public SpecialFloorBean floorBean;
    public DefaultFragmentStatePageAdapter pagerAdapter;
    public String specialId;
    public static String pageName = "fastbuy";
    /**
     * Extra request parameters from the caller, passed unchanged to getFastbuyFloor; null if the
     * extra was absent.
     */
    public HashMap<String, String> dataMap;

    public static void start(Context context, String specialId, HashMap<String, String> dataMap, String sourcePage) {
        Intent intent = new Intent(context, FastbuyActivity.class);
        intent.putExtra(specialIdParam, specialId);
        intent.putExtra("parameter_source_page", sourcePage);
        intent.putExtra("parameter_data_map", dataMap);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taoui_activity_fastbuy);
        specialId = getIntent().getStringExtra(specialIdParam);
        dataMap = (HashMap<String, String>) getIntent().getSerializableExtra("parameter_data_map");
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
        applyStatusBar();
        initLoadingViews();
        noNetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestFloors();
            }
        });

        initViews();
        requestFloors();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    public void onSpecialLoaded(SpecialBean specialBean, int code, boolean success, String msg) {

    }


    @Override
    public String getPageName() {
        return pageName;
    }

    private void applyStatusBar() {
        View viewStatusBar = findViewById(R.id.status_bar_view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = viewStatusBar.getLayoutParams();
        layoutParams.width = dm.widthPixels;
        layoutParams.height = Util.getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        StatusUtils.setStatusBarLightMode(this, true);
    }

    private void initViews() {
        rootView = findViewById(R.id.root);
        titleText = (TextView) findViewById(R.id.tv_title);
        titleImage = (ImageView) findViewById(R.id.iv_title);
        headerBg = (ImageView) findViewById(R.id.iv_header_bg);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.iv_seaerch).setOnClickListener(new FastbuySearchListener(this));
        viewPager = (ViewPager) findViewById(R.id.viewpage);
        // Built over the fragments list itself, so changes to that list take effect after
        // notifyDataSetChanged.
        pagerAdapter = new DefaultFragmentStatePageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);// 给下面的ViewPager设置适配器
        // Keeps two floor pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);// 设置数量
        viewPager.addOnPageChangeListener(new FastbuyPageChangeListener(this));


        tabRecycler = (RecyclerView) findViewById(R.id.recycler_tab);
        tabLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        tabRecycler.setLayoutManager(tabLayoutManager);
        tabAdapter = new FastbuyAdapter();

        tabAdapter.setOnItemClickListener(new TabClickListener3(this));
        tabRecycler.setAdapter(tabAdapter);
    }

    private void scrollToTab(int position) {
        // Scrolls the tab strip so the tab two before position sits at the left edge, which keeps
        // earlier tabs in view; position 5 puts tab 3 at offset 0. It returns early when no floors
        // have loaded, or when position is both at most 1 and within the last two tabs, which only
        // a short list can satisfy.
        if (floorBean == null) {
            return;
        }
        int count = floorBean.floors.size();

        if (position <= 1 && position >= count - 2) {
            return;
        }
        int newPos = position - 2;
        tabLayoutManager.scrollToPositionWithOffset(newPos, 0);
    }

    private void requestFloors() {
        // Every request first sets loading state 1008, which onFloorsLoaded replaces with 0 or
        // 1009.
        setLoadingState(1008);
        presenter.getFastbuyFloor(specialId, dataMap);
    }


    @Override
    public void onFloorsLoaded(SpecialFloorBean t, int code, boolean success, String msg) {
        if (success) {
            floorBean = t;
            setLoadingState(0);
            // Defaults to the first floor. If several floors have is_floor_selected set to 1, the
            // last one wins because the loop keeps overwriting the value. Each floor's isSelected
            // is rewritten, so only flagged floors are marked.
            int selectPosWithFloors = 0;
            fragments.clear();
            for (int i = 0; i < t.floors.size(); i++) {
                fragments.add(FastbuyFragment.newInstance(specialId, t.floors.get(i), t.header_sub_pic, t.fastbuy_user));
                if (t.floors.get(i).is_floor_selected == 1) {
                    t.floors.get(i).isSelected = true;
                    selectPosWithFloors = i;
                } else {
                    t.floors.get(i).isSelected = false;
                }
            }
            // Tabs are filled and the pager notified first; the jump to the selected page is
            // posted 100 ms later instead of running now.
            tabAdapter.a(t.floors);
            pagerAdapter.notifyDataSetChanged();

            viewPager.postDelayed(new FastbuyScrollRunnable(this, selectPosWithFloors), 100);


            // back_color goes through Color.parseColor, so it must be a colour string that method
            // accepts, such as #RRGGBB.
            if (!TextUtils.isEmpty(t.back_color)) {
                rootView.setBackgroundColor(Color.parseColor(t.back_color));
            }

            if (!TextUtils.isEmpty(t.header_pic)) {
                ImageLoader.loadImage(this, t.header_pic, R.drawable.taoui_bg_default_iv_translute, ImageView.ScaleType.FIT_XY, headerBg);
            }
            if (!TextUtils.isEmpty(t.header_title_pic)) {
                titleImage.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.GONE);
                // The width follows the picture's aspect ratio at the existing layout height.
                // Example: a 300x100 picture with height 60 gives width 180. If either dimension
                // is not positive, the width is left unchanged.
                int[] widthHeight = MathUtils.getPicWidthHeight(t.header_title_pic);
                if (widthHeight[0] > 0 && widthHeight[1] > 0) {
                    ViewGroup.LayoutParams layoutParams = titleImage.getLayoutParams();
                    int tempHeight = layoutParams.height;
                    float f = (float) widthHeight[0] / widthHeight[1];
                    int tempWidth = (int) (tempHeight * f);
                    layoutParams.width = tempWidth;
                    titleImage.setLayoutParams(layoutParams);
                }
                ImageLoader.loadImage(this, t.header_title_pic, R.drawable.taoui_bg_default_iv_translute, ImageView.ScaleType.FIT_CENTER, titleImage);
            } else {
                titleImage.setVisibility(View.GONE);
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(t.front_title);
            }
        } else {
            // Any failure sets loading state 1009, whatever code and msg say.
            setLoadingState(1009);
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMessage()) {
            case "message_finish":
                finish();
                break;

        }

    }

    @Override
    public FastbuyPresenter createPresenter() {
        return new FastbuyPresenter();
    }

    /**
     * Static wrappers give code that only holds the activity access to the private requestFloors
     * and scrollToTab and to the tab adapter and pager.
     */
    public static void reloadFloors(FastbuyActivity activity) {
        activity.requestFloors();
    }

    public static FastbuyAdapter getTabAdapter(FastbuyActivity activity) {
        return activity.tabAdapter;
    }

    public static ViewPager getViewPager(FastbuyActivity activity) {
        return activity.viewPager;
    }

    public static void scrollTabTo(FastbuyActivity activity, int position) {
        activity.scrollToTab(position);
    }
}
