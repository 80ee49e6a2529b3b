/*
 * Shows a themed topic page whose floors appear as a horizontal tab strip above a ViewPager
 * holding one product-list fragment per floor. onCreate builds the status bar spacer, loading
 * views, pull-to-refresh, tab strip and pager, then asks the presenter for the floors of the
 * special id taken from the launching intent. onSpecialDataLoaded applies the theme colors,
 * creates the fragments, selects the marked floor, sizes the header image and sets the title; an
 * empty list or a failure switches to a loading state instead. updateSelectedFloor keeps the tab
 * flags, selectedIndex, selectedFloor and currentFragment in step and scrolls the strip. The
 * activity also listens on EventBus and closes itself on a "message_finish" event.
 */
package com.draratra.uisdk.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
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

import com.evlaza.library_comres.bean.floor.SpecialFloorBean;
import com.evlaza.library_comres.utils.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.draratra.uisdk.adapter.DefaultFragmentStatePageAdapter;
import com.draratra.uisdk.adapter.Floor2Adapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.fragment.GoodListFragment;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.draratra.uisdk.utils.MathUtils;
import com.draratra.uisdk.utils.ScreenUtils;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.MyHeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Floor2Presenter;
import unnamed.Floor2View;
import unnamed.RefreshFooter;
import unnamed.RefreshHeader;
import unnamed.RetryClickListener;
import unnamed.BackClickListener;
import unnamed.Floor2RefreshListener;
import unnamed.TabItemClickListener;
import unnamed.PageChangeListener;
import unnamed.ImageLoader;
import unnamed.FragmentCallback;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.HeaderImageClickListener;
import unnamed.MessageEvent;
import unnamed.R;
import unnamed.UserDataManager;

/**
 * @description 专题楼层页
 */

public class Floor2Activity extends BaseActivity<Floor2View, Floor2Presenter> implements Floor2View {

    public static String FLOOR_TYPE = "floor";
    public static String EXTRA_SPECIAL_ID = "parameter_special_id";
    public String specialId;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView tabRecycler;
    public AppBarLayout appBarLayout;
    public ViewPager viewPager;
    /**
     * Filled in onSpecialDataLoaded in the same order as floorBean.floors, so fragment i belongs
     * to floor i; updateSelectedFloor relies on this matching index.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public View noDataView;
    public SpecialFloorBean floorBean;
    public TextView titleView;
    public ImageView headerImage;
    public Floor2Adapter floorAdapter;
    public SpecialFloorBean.Floor selectedFloor;
    public GoodListFragment currentFragment;
    public DefaultFragmentStatePageAdapter pagerAdapter;
    /**
     * -1 means no floor has been selected yet, so the first selection has no previous flag to
     * clear.
     */
    public int selectedIndex = -1;

    private void initStatusBar() {
        //状态栏占位
        View statusBar = findViewById(R.id.status_bar_view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        // The spacer takes the full screen width and exactly the status bar height, so the content
        // below starts under the status bar.
        layoutParams.width = dm.widthPixels;
        layoutParams.height = Util.getStatusBarHeight(this);
        statusBar.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(this, true);
    }

    private void initViews() {
        //返回键
        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
        appBarLayout = findViewById(R.id.app_bar);

        //标题
        titleView = findViewById(R.id.tv_title);
        titleView.setText("");

        //背景图片
        headerImage = findViewById(R.id.iv_pic);


        //刷新
        refreshLayout = findViewById(R.id.refresh_layout);

        //动态头部
        List<String> headerTitles = UserDataManager.getInstance().getSpecialRefreshTips();
        // The custom header with rotating tips is used only when the user data holds at least one
        // tip; a null or empty list falls back to the classic header.
        if (headerTitles != null && headerTitles.size() > 0) {
            MyHeaderView headerView = new MyHeaderView(this, true);
            headerView.setmTitleText(headerTitles);
            headerView.setmTitleTextColor(getResources().getColor(R.color.taoui_text_light2));
            refreshLayout.a((RefreshHeader) headerView);
        } else {
            refreshLayout.a((RefreshHeader) new ClassicsHeader(this));
        }
        //自带的底部
        refreshLayout.a((RefreshFooter) new ClassicsFooter(this));
        refreshLayout.n(false);
        refreshLayout.a(new Floor2RefreshListener(this));


        //楼层tab
        tabRecycler = findViewById(R.id.recycler_tab);
        tabRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        floorAdapter = new Floor2Adapter(this);
        tabRecycler.setAdapter(floorAdapter);
        floorAdapter.setOnItemClickListener(new TabItemClickListener(this));

        //下方列表
        viewPager = findViewById(R.id.viewpage);
        // Keeps up to four pages on each side of the current one alive, so switching between
        // nearby floors does not recreate their lists.
        viewPager.setOffscreenPageLimit(4);


        pagerAdapter = new DefaultFragmentStatePageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taoui_activity_floor2);
        // Registered here and unregistered in onDestroy, so onMessageEvent only receives events
        // while the activity exists.
        EventBus.getDefault().register(this);
        specialId = getIntent().getStringExtra(EXTRA_SPECIAL_ID);

        initStatusBar();
        // Must run before the next line, which uses noNetText, and before loadData, which changes
        // the loading state and shows or hides noDataView.
        initLoadingViews();
        noNetText.setOnClickListener(new RetryClickListener(this));

        // Views must exist before loadData, because the floor result writes to the refresh layout,
        // tab strip, pager and header image.
        initViews();
        loadData(true);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public Floor2Presenter createPresenter() {
        return new Floor2Presenter();
    }

    @Override
    public void initLoadingViews() {
        super.initLoadingViews();
        noDataView = findViewById(R.id.taoui_no_data_root);
        noDataView.setVisibility(View.GONE);
    }

    public synchronized void updateSelectedFloor(int position) {
        // Selecting the floor that is already selected does nothing, so repeated tab clicks or
        // page callbacks do not scroll or rebind again.
        if (selectedIndex == position) {
            return;
        }
        // Precondition: floorBean is loaded and position is a valid index into both floors and
        // fragments.
        if (selectedIndex > -1) {
            floorBean.floors.get(selectedIndex).isSelected = false;
        }
        floorBean.floors.get(position).isSelected = true;
        floorAdapter.notifyDataSetChanged();
        selectedIndex = position;
        selectedFloor = floorBean.floors.get(position);
        scrollToFloor(position);

        // The cast holds because onSpecialDataLoaded adds only GoodListFragment instances to this
        // list.
        currentFragment = (GoodListFragment) fragments.get(position);

    }

    /**
     * 加载楼层数据
     *
     * @param isRefresh 是否显示加载状态
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            // Only isRefresh true shows state 1008 before the request; onCreate passes true, and
            // RetryClickListener goes through callLoadData.
            setLoadingState(1008);
        }
        presenter.loadFloors(specialId);
    }

    /**
     * 把点击的一个楼层的item 跳转到 上一个楼层
     * position-2
     */
    private void scrollToFloor(int position) {
        if (floorBean == null) {
            return;
        }
        // For positions 0 and 1, count becomes the floor total minus two and the method returns
        // when position reaches it; for example, 3 floors and position 1 gives count 1, so nothing
        // scrolls.
        int count = floorBean.floors.size();
        if (position <= 1) {
            count -= 2;
            if (position >= count) {
                return;
            }
        }
        // The target sits two tabs before the chosen one, so a few earlier tabs stay visible;
        // position 5 puts tab 3 at the left edge with no offset.
        int tag = position - 2;
        LinearLayoutManager layoutManager = (LinearLayoutManager) tabRecycler.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(tag, 0);
    }

    public static void start(Context context, String special_id, String sourcePage) {
        Intent intent = new Intent(context, Floor2Activity.class);
        intent.putExtra(Floor2Activity.EXTRA_SPECIAL_ID, special_id);
        // Only the special id extra is read back, in onCreate.
        intent.putExtra("parameter_source_page", sourcePage);
        context.startActivity(intent);
    }

    @Override
    public void setLoadingState(int loadingState) {
        super.setLoadingState(loadingState);
        // State 1010 is the one onSpecialDataLoaded passes for an empty floor list or cacheState
        // 10022, and it reveals noDataView; every other state hides it.
        if (loadingState == 1010) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        String tag = event.getTag();
        // Only the "message_finish" tag has a case; every other tag is ignored.
        switch (tag) {
            case "message_finish":
                finish();
                break;
        }
    }


    @Override
    public void onSpecialDataLoaded(SpecialFloorBean floorBean, final int cacheState, boolean success, String error) {
        if (success) {
            this.floorBean = floorBean;
            // The bean is stored before this check, so floorBean is non-null even when there are
            // no floors to show.
            if (floorBean.floors == null || floorBean.floors.size() == 0) {
                setLoadingState(1010);
                return;
            }
            refreshLayout.a(true);
            refreshLayout.a();
            int channel_text_color = getResources().getColor(R.color.taoui_text_dark);
            int channel_selected_color = getResources().getColor(R.color.taoui_text_red);
            // "1" is passed to every fragment as listColor when the page supplies its own list
            // background, and "0" when it does not.
            String isListBackColor = "0";//不需要单独的背景色
            if (!TextUtils.isEmpty(floorBean.back_color)) {
                // back_color is a hex color with no leading '#', so "FFEEDD" becomes "#FFEEDD"
                // before parsing.
                viewPager.setBackgroundColor(Color.parseColor("#" + floorBean.back_color));
                isListBackColor = "1";
            } else {
                viewPager.setBackgroundColor(getResources().getColor(R.color.taoui_bg));
            }

            //设置楼层背景色
            if (floorBean.theme != null) {
                if (!TextUtils.isEmpty(floorBean.theme.channel_back_color)) {
                    tabRecycler.setBackgroundColor(Color.parseColor("#" + floorBean.theme.channel_back_color));
                } else {
                    tabRecycler.setBackgroundColor(getResources().getColor(R.color.taoui_white));
                }
                if (!TextUtils.isEmpty(floorBean.theme.channel_txt_color)) {
                    channel_text_color = Color.parseColor("#" + floorBean.theme.channel_txt_color);
                }
                if (!TextUtils.isEmpty(floorBean.theme.channel_selected_color)) {
                    channel_selected_color = Color.parseColor("#" + floorBean.theme.channel_selected_color);
                }
            }
            floorAdapter.setColors(channel_selected_color, channel_text_color);
            //设置fragment
            int selectTag = 0;
            // Every floor is unselected first so updateSelectedFloor sets the only selected flag.
            // When several floors have is_floor_selected 1, the last one wins; when none does,
            // floor 0 is selected.
            for (int i = 0; i < floorBean.floors.size(); i++) {
                floorBean.floors.get(i).isSelected = false;
                if (floorBean.floors.get(i).is_floor_selected == 1) {
                    selectTag = i;
                }

                HashMap<String, String> params = new HashMap<>();
                params.put("special_id", specialId);
                params.put("floor_id", floorBean.floors.get(i).floor_id);
                params.put("show_mode", floorBean.floors.get(i).show_mode + "");
                params.put("listColor", isListBackColor);

                // Each fragment gets the special id, its floor id, its show mode and the list
                // color flag, so it can load and style its own list.
                GoodListFragment fragment = GoodListFragment.newInstance(GoodListFragment.GoodListType.FLOOR2, params);
                fragment.setCallback(new FragmentCallback(this));
                fragments.add(fragment);
            }
            // The pager and tab adapters are refreshed before updateSelectedFloor, which reads
            // fragments at the chosen index.
            pagerAdapter.notifyDataSetChanged();
            floorAdapter.setData(floorBean.floors);
            updateSelectedFloor(selectTag);

            //  设置顶部  图片区域
            if (TextUtils.isEmpty(floorBean.header_pic)) {
                headerImage.setVisibility(View.VISIBLE);
            } else {//用头图
                headerImage.setVisibility(View.VISIBLE);
                // The image is resized only when both entries of the returned pair are positive;
                // otherwise it keeps its layout size.
                int widthHeight[] = MathUtils.getPicWidthHeight(floorBean.header_pic);
                if (widthHeight[0] > 0 && widthHeight[1] > 0) {
                    ViewGroup.LayoutParams layoutParams = headerImage.getLayoutParams();
                    layoutParams.width = ScreenUtils.getScreenWidth();
                    // Height keeps the picture's aspect ratio at screen width: a 750 by 300
                    // picture on a 1080 pixel screen gives 1080 * (300 / 750) = 432.
                    layoutParams.height = (int) (ScreenUtils.getScreenWidth() * ((float) widthHeight[1] / widthHeight[0]));
                    headerImage.setLayoutParams(layoutParams);
                }
                ImageLoader.load(this, floorBean.header_pic,
                        R.drawable.taoui_bg_default_iv_translute, ImageView.ScaleType.FIT_XY, headerImage);
                headerImage.setOnClickListener(new HeaderImageClickListener(this, floorBean));
            }

            //设置标题
            titleView.setText(floorBean.front_title);
            setLoadingState(0);

        } else {
            refreshLayout.r(false);
            refreshLayout.c();
            // A failure with cacheState 10022 shows state 1010 and its no-data view; any other
            // failure shows state 1009.
            if (cacheState == 10022) {
                setLoadingState(1010);
            } else {
                setLoadingState(1009);
            }
        }
    }

    // Accessor for RetryClickListener
    public static void callLoadData(Floor2Activity activity, boolean isRefresh) {
        activity.loadData(isRefresh);
    }

    public static GoodListFragment getCurrentFragment(Floor2Activity activity) {
        // Stays null until updateSelectedFloor has run once after the floors load.
        return activity.currentFragment;
    }
}
